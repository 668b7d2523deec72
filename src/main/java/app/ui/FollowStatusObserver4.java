/*
 * A LiveData observer that turns follow status changes into a coroutine updating the shared-video
 * deep link state. Each change is logged first. When the user id is non-empty and a follower
 * status is present, it launches SharedVideoFollowUpdater in the owner's lifecycle scope with the
 * helper's coroutine context.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.ui.share.SharedVideoDeepLinkHelper;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

public final class FollowStatusObserver4<T> implements Observer {
    public final Object owner;
    public final SharedVideoDeepLinkHelper helper;

    @Override
    public final void onChanged(Object t) {
        FollowStatus followStatus = (FollowStatus) t;
        LiveLogger3.INSTANCE.info("recommend_feed", "@LinkRelation_Video", "receive follow livedata!");
        String userId = followStatus.getUserId();
        boolean isFromSharerCard = followStatus.isFromSharerCard();
        Integer followerStatus = followStatus.getFollowerStatus();
        // A null or empty user id, or a missing follower status, ends the call without launching
        // anything.
        if (userId != null && userId.length() != 0) {
            if (followerStatus == null) {
                return;
            }
            // owner must be a LifecycleOwner, or the cast throws; the launched job runs in that
            // owner's lifecycle scope.
            CoroutineLauncher4.launch$default(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) owner), helper.coroutineContext, null, new SharedVideoFollowUpdater(helper, userId, followStatus, followerStatus, isFromSharerCard, null), 2);
        }
    }

    public FollowStatusObserver4(Object knife, SharedVideoDeepLinkHelper varia) {
        owner = knife;
        helper = varia;
    }
}
