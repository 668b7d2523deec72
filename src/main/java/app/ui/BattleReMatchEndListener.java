/*
 * Animator listener that, once an animation ends, dispatches a BattleReMatchEvent through the
 * container's DataChannel; when that channel is null no event is sent.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.android.live.liveinteract.match.business.event.BattleReMatchEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class BattleReMatchEndListener extends AnimatorListenerAdapter {
    public final BattleMvpContainer container;

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean z) {
        super.onAnimationEnd(animator, z);
        // The channel is read when the animation ends, not at construction, so a channel set or
        // cleared on the container in the meantime is taken into account.
        DataChannel dataChannel = this.container.dataChannel;
        if (dataChannel != null) {
            dataChannel.dispatch(BattleReMatchEvent.class);
        }
    }

    public BattleReMatchEndListener(BattleMvpContainer battleMvpContainer) {
        this.container = battleMvpContainer;
    }
}
