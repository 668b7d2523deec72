/*
 * Produces the header text for a comment panel: the current sort type selects either a fixed
 * resource string or a formatted comment count. The count comes from the shared sync state's
 * latest payload when there is one, otherwise from the video's statistics. It is formatted
 * together with the video and its no-permission flag. In the count branches, caller-supplied text
 * overrides the count, and mask bits can discard the sync state and the text first.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.commentv2.CommentSyncSharedVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.tiktok.lite.R;

public final class CommentCountTextResolver {
    /**
     * Count used when neither the sync payload nor the statistics supply one.
     */
    public static final int UNSET_VALUE = 0;

    /**
     * Bit 4 of defaultMask applies to syncState and bit 8 to currentText; other bits are ignored
     * here. Example: mask 12 with both arguments set discards both, so the count branch formats
     * the statistics count.
     */
    public static CharSequence resolveCommentCountText(CommentContextSource dataSource, HostActivity activity, CommentSyncSharedVM syncState, String currentText, int defaultMask) {
        // Set bits mark arguments that fall back to their defaults
        if ((defaultMask & 4) != 0) {
            // Clearing this forces the count to come from the video statistics.
            syncState = null;
        }
        if ((defaultMask & 8) != 0) {
            // Clearing this makes the count branches format a count rather than return the
            // caller's text.
            currentText = null;
        }
        CommentSortType currSortType;
        int sortType;
        // The enum ordinal is translated through the switch table; a null source or sort type
        // yields -1, which falls to the default branch.
        if (dataSource != null && (currSortType = dataSource.getCurrSortType()) != null) {
            sortType = CommentSortTypeSwitchMap.$SwitchMap$app$ui$CommentSortType[currSortType.ordinal()];
        } else {
            sortType = -1;
        }
        switch (sortType) {
            case 1:
                // Caller text, when given, takes priority over any computed count.
                if (currentText == null) {
                    CommentCountFormatter formatter = CommentCountFormatter.INSTANCE;
                    Aweme aweme2 = CommentContextSourceKt.aweme(dataSource);
                    boolean noPermission = false;
                    // Without a source, the no-permission flag stays false.
                    if (dataSource != null) {
                        CommentCommonModel commonModel = dataSource.getCommonModel();
                        if (commonModel != null) {
                            noPermission = commonModel.isNoPermissionVideoFromCommentHistory();
                        }
                    }
                    long count = UNSET_VALUE;
                    CommentSyncState2 state;
                    SyncEvent countEvent;
                    CommentCountSyncData syncData;
                    // Prefer the synced count, fall back to the video statistics
                    if (syncState != null && (state = (CommentSyncState2) syncState.getState()) != null
                            && (countEvent = state.commentCountSyncState) != null
                            && (syncData = (CommentCountSyncData) countEvent.payload) != null) {
                        // A present payload wins even when its count is zero; the statistics are
                        // then not read.
                        count = syncData.commentCount;
                    } else {
                        Aweme statsAweme = CommentContextSourceKt.aweme(dataSource);
                        if (statsAweme != null) {
                            // A missing Aweme or missing statistics leaves the count at 0.
                            AwemeStatistics statistics = statsAweme.getStatistics();
                            if (statistics != null) {
                                count = statistics.getCommentCount();
                            }
                        }
                    }
                    formatter.getClass();
                    return CommentCountFormatter.format(aweme2, noPermission, count, activity);
                }
                return currentText;
            case 2:
                // Each of the three fixed-label branches needs the activity for resources and
                // returns null without one.
                if (activity == null) {
                    return null;
                }
                return activity.getString(R.string.f3j);
            case 3:
                if (activity == null) {
                    return null;
                }
                return activity.getString(R.string.f3l);
            case 4:
                if (activity == null) {
                    return null;
                }
                return activity.getString(R.string.f3i);
            // Behaves like case 1: caller text first, otherwise the synced or statistics count.
            default: {
                if (currentText != null) {
                    return currentText;
                }
                CommentCountFormatter formatter = CommentCountFormatter.INSTANCE;
                Aweme aweme2 = CommentContextSourceKt.aweme(dataSource);
                boolean noPermission = false;
                if (dataSource != null) {
                    CommentCommonModel commonModel = dataSource.getCommonModel();
                    if (commonModel != null) {
                        noPermission = commonModel.isNoPermissionVideoFromCommentHistory();
                    }
                }
                long count = UNSET_VALUE;
                CommentSyncState2 state;
                SyncEvent countEvent;
                CommentCountSyncData syncData;
                if (syncState != null && (state = (CommentSyncState2) syncState.getState()) != null
                        && (countEvent = state.commentCountSyncState) != null
                        && (syncData = (CommentCountSyncData) countEvent.payload) != null) {
                    count = syncData.commentCount;
                } else {
                    Aweme statsAweme = CommentContextSourceKt.aweme(dataSource);
                    if (statsAweme != null) {
                        AwemeStatistics statistics = statsAweme.getStatistics();
                        if (statistics != null) {
                            count = statistics.getCommentCount();
                        }
                    }
                }
                formatter.getClass();
                return CommentCountFormatter.format(aweme2, noPermission, count, activity);
            }
        }
    }
}
