/*
 * Card entry for a plain view tied to a GamePointsMgr. createAnimation gets the service's hide
 * animator, attaches a GroupAnimationAdapter2 bound to the container and sets its length. It then
 * hands the animator, this item and the manager to a PointsAnimationTask. The other lifecycle
 * hooks are empty, the height is 0 and the item is always enabled.
 */
package app.ui;

import adapters.GroupAnimationAdapter2;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.shorttouch.service.IShortTouchService;
import com.bytedance.android.livesdk.game.points.GamePointsMgr;

public final class GamePointsItem implements ShortTouchCardInfo {
    public final GamePointsMgr mgr;
    public final View view;

    public GamePointsItem(View view, GamePointsMgr gamePointsMgr) {
        this.view = view;
        this.mgr = gamePointsMgr;
    }

    @Override
    public final AnimationHandle createAnimation(ViewGroup viewGroup, boolean z) {
        // With a null animator no listener or duration is set, and the task receives null.
        Animator animator = ServiceLocator.get(IShortTouchService.class).createHideAnimator(viewGroup, z);
        if (animator != null) {
            animator.addListener(new GroupAnimationAdapter2(viewGroup, 84));
            // 1040 ms when z is true and 1500 ms otherwise, the same timing AnimationViewItem
            // uses.
            animator.setDuration(z ? 1040L : 1500L);
        }
        return new PointsAnimationTask(this, animator, this.mgr);
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final String getKey() {
        return ReportKeyFactory.createKey(this);
    }
}
