/*
 * Deduplicates user lookups by id. Callbacks are grouped in a static map keyed by user id, and
 * only the first caller for an id sends a request through UserService, observed on the main
 * thread. Later callers for the same id only add their wrapped callback and get null back.
 */
package app.ui;

import Y.UserQueryConsumer;

import com.bytedance.android.livesdk.userservice.UserService;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class CoHostUserInfoQueryHelper {
    /**
     * Insertion-ordered map from user id to the wrapped callbacks for that id; a present entry is
     * treated as a lookup already running.
     */
    public static final Map<Long, Set<UserQueryCallback>> callbacksByUserId = (Map) (new LinkedHashMap());

    public static QueryDisposable queryCoHostUser(MatchUser matchUser, String scene, String tag, UserQueryCallback callback) {
        // A null matchUser queries id 0, so all null callers share one entry.
        long userId = matchUser != null ? matchUser.userId : 0L;
        UserQueryCallbackImpl callbackImpl = new UserQueryCallbackImpl(tag, matchUser, callback);
        Map callbacks = callbacksByUserId;
        // Only the first caller for a user id starts a request; later callers just register.
        boolean alreadyQuerying = callbacks.get(userId) != null;
        if (callbacks.get(userId) == null) {
            callbacks.put(userId, new LinkedHashSet());
        }

        // The LinkedHashSet keeps registration order and ignores a callback that is already
        // present by equals.
        Set userCallbacks = (Set) callbacks.get(userId);
        if (userCallbacks != null) {
            userCallbacks.add(callbackImpl);
        }

        if (alreadyQuerying) {
            Logger.debug("CoHostUserInfoQueryHelper",
                         StringBuilderUtils.build(
                                                  StringBuilderUtils.newBuilder().append(tag).append(" queryUserWithId ").append(userId).append(
                             " return due to alreadyQuerying")));
            // A null return means this caller got no subscription of its own.
            return null;
        } else {
            Logger.debug("CoHostUserInfoQueryHelper",
                         StringBuilderUtils.build(
                                                  StringBuilderUtils.newBuilder().append(tag).append(" queryUserWithId ").append(userId).append(" start")));
            // As in RxJava subscribe(onNext, onError), the first consumer takes the result and the
            // second the error; they differ only by the last argument, 0 or 1.
            return (QueryDisposable) UserService.getInstance().user().queryUser(userId, scene, tag).observeOn(MainScheduler.mainThread()).subscribe(new UserQueryConsumer(tag, userId, 0),
                 new UserQueryConsumer(tag, userId, 1));
        }
    }
}
