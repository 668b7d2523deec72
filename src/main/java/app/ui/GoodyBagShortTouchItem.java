/*
 * Short-touch card backed by a GoodyBagWidget. getView hands out the widget's icon view sized to
 * 70 by 70dp. createAnimator gets a hide animator from IShortTouchService, attaches a
 * SharedAnimatorListener, and wraps the animator in a GoodyBagAnimatorController. The card is
 * always enabled with priority 0, and its attach and recycle hooks do nothing.
 */
package app.ui;

import app.adapter.SharedAnimatorListener;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.shorttouch.service.IShortTouchService;
import com.bytedance.android.livesdk.impl.revenue.goodybag.widget.GoodyBagWidget;

public final class GoodyBagShortTouchItem implements ShortTouchCardInfo {
    public final GoodyBagWidget widget;

    public GoodyBagShortTouchItem(GoodyBagWidget widget) {
        this.widget = widget;
    }

    @Override
    public final AnimationHandle createAnimator(ViewGroup parent, boolean show) {
        Animator animator = ServiceLocator.getService(IShortTouchService.class).createHideAnimator(parent, show);
        // The service may return no animator; the controller below is still built, receiving null.
        if (animator != null) {
            animator.addListener(new SharedAnimatorListener(this.widget, parent, 13));
        }
        return new GoodyBagAnimatorController(this, animator, this.widget);
    }

    @Override
    public final View getView() {
        GoodyBagIconView iconView = this.widget.shortTouchView;
        // The layout params are replaced on every call, so the view is 70dp square whatever its
        // earlier params were.
        ViewUtils.setLayoutParams(iconView, new ViewGroup.LayoutParams((int) DisplayUtils.dpToPx(70.0f), (int) DisplayUtils.dpToPx(70.0f)));
        return iconView;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final String getTag() {
        // The tag is derived from this instance by ReportKeyFactory rather than from a fixed
        // string.
        return ReportKeyFactory.keyOf(this);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onRecycle() {
    }
}
