/*
 * Animator listener that acts only when its animation starts: it reports the stored state, then
 * restores the popup's current item view. It cancels any running item animation, animates
 * translationY back to 0 over 200 ms, sets each configured child view's alpha back to 1, and
 * reapplies the decoration from the props. End, cancel and repeat do nothing.
 */
package app.ui;

import Y.AAListenerS322S0100000_28;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class LongPressAnimatorListener implements Animator.AnimatorListener {
    public final LongPressStateListener stateListener;
    public final Enum state;
    public final MovingLongPressPopup popup;
    public final LongPressProps props;
    public final BasicLongPressConfig config;

    public LongPressAnimatorListener(LongPressStateDelegate stateListener, Enum state, MovingLongPressPopup popup, LongPressProps props, BasicLongPressConfig config) {
        this.stateListener = stateListener;
        this.state = state;
        this.popup = popup;
        this.props = props;
        this.config = config;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.stateListener.onStateChanged(this.state);
        MovingLongPressPopup popup = this.popup;
        LongPressProps props = this.props;
        BasicLongPressConfig config = this.config;
        View curNonNullItemView = popup.getCurNonNullItemView();
        Animator runningAnimator = popup.itemAnimator;
        // Cancelling first keeps two animators from driving translationY at once; the new animator
        // is stored in itemAnimator so the next start can cancel it in turn.
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        // 将条目移回原位
        ObjectAnimator resetAnimator = ObjectAnimator.ofFloat(curNonNullItemView, "translationY", new float[]{0.0F});
        resetAnimator.setInterpolator(AnimInterpolators.standardInterpolator());
        resetAnimator.setDuration(200L);
        resetAnimator.addListener(new AAListenerS322S0100000_28(curNonNullItemView, 5));
        ViewHookUtils.startAnimator(resetAnimator);
        // Stored only after starting, so itemAnimator always points at the most recently started
        // reset.
        popup.itemAnimator = resetAnimator;
        // 恢复各子视图的不透明度
        for (Number viewId : config.resetConfig.viewIds) {
            int id = viewId.intValue();
            View itemView = popup.getCurNonNullItemView();
            // Any exception from looking up or setting one id is swallowed, so the loop still
            // resets the remaining ids.
            try {
                ViewHookUtils.setAlpha(itemView.findViewById(id), 1.0F);
            } catch (Exception e) {
            }
        }
        // Runs after the position and alpha reset, using the anchor and options carried by the
        // props.
        popup.getMessageLongPressDecorationHelper().applyDecoration(props.decorationAnchor, null, props.decorationOptions);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
