/*
 * Relays LiveData emissions, with a kind fixed at construction selecting the handler. Kind 0 maps
 * each value through a function and stores the result in a mediator, so the mediator holds the
 * mapped form of the latest value. Kind 1 reacts to a follow-status change by launching coroutine
 * work for the share controller. owner and shareController hold different types for each kind.
 */
package Y;

import X.CoroutineDispatchers;
import X.CoroutineLauncher6;
import X.FollowShareCoroutine;
import X.HostActivity;

import androidx.lifecycle.CompatMediatorLiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.helper.RecFeedShareComponentController;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import kotlin.jvm.functions.Function1;

public class AObserverS167S0200000_2 implements Observer {
    public final int kind;

    public AObserverS167S0200000_2(Object owner, Object shareController, int i) {
        this.kind = i;
        this.owner = owner;
        this.shareController = shareController;
    }

    public static final void onChangedKind0(AObserverS167S0200000_2 observer, Object obj) {
        ((CompatMediatorLiveData) observer.owner).setValue(((Function1) observer.shareController).invoke(obj));
    }

    public static final void onChangedKind1(AObserverS167S0200000_2 observer, Object obj) {
        FollowStatus followStatus = (FollowStatus) obj;
        String userId = followStatus.getUserId();
        Integer followerStatus = followStatus.getFollowerStatus();
        // A status with no user id, an empty id, or no follower status is dropped before any work
        // starts.
        if (userId == null || userId.length() == 0 || followerStatus == null) {
            return;
        }
        RecFeedShareComponentController shareController = (RecFeedShareComponentController) observer.shareController;
        HostActivity hostActivity = (HostActivity) observer.owner;
        // The coroutine runs in the host activity's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed. It is dispatched on the default dispatcher rather than the main
        // thread.
        CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(hostActivity), CoroutineDispatchers.defaultDispatcher, null, new FollowShareCoroutine(shareController, userId, followStatus, followerStatus, null), 2);
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object obj) {
        switch (kind) {
            case 0:
                onChangedKind0(this, obj);
                return;
            case 1:
                onChangedKind1(this, obj);
                return;
            default:
                return;
        }
    }

    public Object owner;
    public Object shareController;
}
