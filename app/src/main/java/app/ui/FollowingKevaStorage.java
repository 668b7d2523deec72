/*
 * Stores timestamps for each account in a Keva repository whose name is built from the current
 * account's uid, so each account reads and writes its own store. Both save methods look up the
 * repository again on every call. Each writes one long under a fixed key and logs any Throwable
 * instead of letting it propagate. The frequent-user request time saved here is read back by
 * FrequentUserCheckTask and reset to 0 by FrequentUserSyncTask.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;

public final class FollowingKevaStorage {
    public static final FollowingKevaStorage INSTANCE = new FollowingKevaStorage();

    /**
     * The repository is looked up on each call. The uid stays empty when there is no current user
     * or the user has no uid; otherwise the current uid goes into the repository name.
     */
    public static Keva getRepo() {
        String uid = "";
        IAccountUserService userService = ServiceLocator31.getService();
        User currentUser = userService.getCurUser();
        if (currentUser != null) {
            String userUid = currentUser.getUid();
            if (userUid != null) {
                uid = userUid;
            }
        }
        return Keva.getRepo(ViewUtils5.formatString("following_data_%s_repo", Arrays.copyOf(new Object[]{uid}, 1)));
    }

    /**
     * A failure while getting the repository or storing the value is captured as a failed result,
     * and exceptionOrNull pulls out the throwable for logging, so callers never see an exception.
     */
    public static void saveFeedCacheTime(long timestamp) {
        Object result;
        try {
            FollowingKevaStorage.INSTANCE.getClass();
            getRepo().storeLong("key_following_feed_cache_time", timestamp);
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
            Result2.constructor_impl(result);
        }
        Throwable error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            int regionValue = OptimizerHelper.blackDenseRegionValue;
            Logger.error("FollowingKevaStorage", "saveFeedCacheTime error", error);
        }
    }

    /**
     * Same pattern as saveFeedCacheTime, but under its own key. FrequentUserSyncTask passes 0 here
     * to force the next check to resync.
     */
    public static void saveFrequentUserRequestTime(long timestamp) {
        Object result;
        try {
            FollowingKevaStorage.INSTANCE.getClass();
            getRepo().storeLong("key_following_frequent_user_request_time", timestamp);
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
            Result2.constructor_impl(result);
        }
        Throwable error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            int regionValue = OptimizerHelper.blackDenseRegionValue;
            Logger.error("FollowingKevaStorage", "saveFollowingFrequentUserRequestTime error", error);
        }
    }
}
