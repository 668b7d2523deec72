/*
 * Limits how often a comment top bar is shown for each item and user. It combines a persisted
 * exposure counter for each key with an in-memory set of item ids already approved by this
 * instance. shouldShow compares the stored counter with the strategy's exposure limit, and
 * recordExposure increments that counter. Both methods key the counter by the current user id and
 * the parsed item id, so they must receive the same numeric id strings to share a count.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarComponentDisplayStrategy;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CommentTopBarExposureManager implements CommentTopBarHandler {

    /**
     * Lives only as long as this manager and is only added to, so an approval lasts for the
     * manager's lifetime.
     */
    public final Set<Long> exposedIds = new LinkedHashSet<>();

    public final Keva kevaRepo = Keva.getRepo("comment_top_bar_activity");

    /**
     * Joins user id and item id with '_' and appends a third part only when str2 is non-empty.
     * buildKey(42, "7", "") gives "7_42", and buildKey(42, "7", "a") gives "7_42_a".
     */
    public static String buildKey(long l, String str, String str2) {
        if (str2.length() == 0) {
            return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append(str).append('_').append(l));
        }
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append(str).append('_').append(l).append('_').append(str2));
    }

    @Override
    public final void onExposed(String str) {
        if (str != null) {
            Long id = StringsJVM.toLongOrNull(str);
            if (id != null) {
                id.longValue();
                // Only parses the id and reads the current user id. The stored count changes only
                // through recordExposure.
                ServiceManager.get().getService(IAccountService.class).userService().getCurUserId();
            }
        }
    }

    @Override
    public final boolean shouldShow(String str, CommentTopBarComponentDisplayStrategy commentTopBarComponentDisplayStrategy) {
        if (str == null) {
            return false;
        }
        Long id = StringsJVM.toLongOrNull(str);
        if (id == null) {
            return false;
        }
        long longValue = id.longValue();
        // Without a strategy there is no limit to check, so any numeric id is shown.
        if (commentTopBarComponentDisplayStrategy == null) {
            return true;
        }
        // An id approved earlier keeps returning true here even after its stored count reaches the
        // limit.
        if (this.exposedIds.contains(Long.valueOf(longValue))) {
            return true;
        }
        String key = buildKey(longValue, ServiceManager.get().getService(IAccountService.class).userService().getCurUserId(), "");
        int i = this.kevaRepo.getInt(key, 0);
        Long exposures = commentTopBarComponentDisplayStrategy.getExposures();
        if (exposures != null) {
            long longValue2 = exposures.longValue();
            // A null or zero limit means no cap. Example: with limit 3, a stored count of 3 hides
            // the bar, while a count of 2 shows it and caches the id.
            if (longValue2 != 0 && ((long) i) >= longValue2) {
                return false;
            }
        }
        this.exposedIds.add(Long.valueOf(longValue));
        return true;
    }

    @Override
    public final void recordExposure(String str) {
        if (str != null) {
            Long id = StringsJVM.toLongOrNull(str);
            if (id != null) {
                long longValue = id.longValue();
                String key = buildKey(longValue, ServiceManager.get().getService(IAccountService.class).userService().getCurUserId(), "");
                int i = this.kevaRepo.getInt(key, 0);
                // An absent key reads as 0, so the first call stores 1. Non-numeric or null ids
                // change nothing.
                this.kevaRepo.storeInt(key, i + 1);
            }
        }
    }
}
