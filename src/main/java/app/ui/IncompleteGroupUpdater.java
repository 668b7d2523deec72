/*
 * Function object that records a group's completeness in the group's stored extra JSON. Once the
 * group is complete and cleanup is enabled, it also removes the group id from the stored
 * incomplete-group list. Checked exceptions are rethrown unchanged without being declared.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import unnamed.VideoGroupHelper;

public final class IncompleteGroupUpdater extends LambdaBase implements Function0 {
    public final String groupId;
    public final boolean complete;

    @Override
    public Object invoke() {
        try {
            FeedCacheManager.INSTANCE.getClass();
            AwemeInfo2 awemeInfo = FeedCacheManager.getDao().query(groupId);
            String json = null;
            if (awemeInfo != null) {
                json = awemeInfo.extra;
            }

            JSONObject groupObject;
            // A missing record or blank extra starts a fresh object holding only the complete
            // field. Otherwise existing fields are kept and complete is overwritten with 1 or 0.
            if (json == null || StringsKt.isBlank(json) || json == null) {
                groupObject = new JSONObject();
            } else {
                groupObject = new JSONObject(json);
            }

            groupObject.put("complete", complete ? 1 : 0);
            FeedCacheManager.getDao().updateExtra(groupId, ViewUtils5.toJsonString(groupObject));

            if (complete && (Boolean) IncompleteGroupConfig.cleanupEnabled.getValue()) {
                VideoCacheManager manager = VideoCacheManager.INSTANCE;
                String groupKey = groupId;
                // The read-modify-write of the incomplete-group string holds the VideoCacheManager
                // monitor, so code synchronizing on that object cannot interleave with it.
                synchronized (manager) {
                    if (groupKey != null && groupKey.length() != 0) {
                        String allGroups = FeedCacheStore.getIncompleteVideoGroupDb();
                        // The substring check comes first, so the store is written only when the
                        // id appears.
                        if (StringsKt.contains(allGroups, groupKey, false)) {
                            VideoGroupHelper.INSTANCE.getClass();
                            String updatedGroups = VideoGroupHelper.excludeGroups(allGroups, groupKey);
                            FeedCacheStore.getRepo().storeString("incomplete_video_group_db", updatedGroups);
                        }
                    }
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public IncompleteGroupUpdater(String groupId, boolean complete) {
        super(0);
        this.groupId = groupId;
        this.complete = complete;
    }

    /**
     * The generic cast lets a checked throwable leave invoke, which declares none.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
