/*
 * Reacts to HideTitleLayoutEvent only when the hide state actually changes. It fades the element's
 * alpha to 0 or 1 and calls upElement on hide, or downElement on show, for the id that matches the
 * event's sticker type. One ValueAnimator is created lazily with the context's animation duration
 * and then reused. Each event cancels the running fade and replaces its listeners. dispose cancels
 * any fade, clears the state, hides the title view and restores full alpha.
 */
package app.ui;

import app.lambda.AlphaUpdateListener;

import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.android.livesdk.dataChannel.HideTitleLayoutEvent;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.ss.android.ugc.tiktok.lite.R;

public final class HideTitleLayoutObserver extends DataChannelSceneObserver {

    public ValueAnimator animator;

    public final View titleView;

    public boolean hidden;

    public HideTitleLayoutObserver(LayeredElementContext context) {
        super(true);

        // The title view is looked up once, in the container as it exists at construction.
        titleView = context.getContainer().findViewById(R.id.vj2);
    }

    @Override
    public void dispose(LayeredElementContext context, ConstraintProperty constraint) {
        super.dispose(context, constraint);

        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }

        // Resetting the flag lets the next hide event after disposal animate, instead of being
        // skipped as a repeat.
        hidden = false;

        ViewUtils5.setViewVisibility(View.GONE, titleView);
        constraint.alpha(1.0f);
    }

    @Override
    public Class<HideTitleLayoutEvent> getType() {
        return HideTitleLayoutEvent.class;
    }

    @Override
    public void onEvent(LayeredElementContext context, ConstraintProperty constraint, Object o) {
        HideTitleLayoutData data = (HideTitleLayoutData) o;
        // Because hidden starts false, a first event with isHide false is skipped as a repeat.
        if (this.hidden == data.isHide) {
            return;
        }

        this.hidden = data.isHide;

        ValueAnimator animator;
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator == null) {
            valueAnimator = new ValueAnimator();
            valueAnimator.setDuration(context.getAnimationDuration());

            this.animator = valueAnimator;
            animator = valueAnimator;
        } else {
            animator = valueAnimator;
        }

        if (animator != null) {
            // Stops any fade in progress before the new range and listener are set up.
            animator.cancel();
        }

        if (animator != null) {
            // Removing the old listeners leaves only the listener added below writing alpha,
            // instead of stacking one per event.
            animator.removeAllUpdateListeners();
        }

        int id;

        switch (data.type) {
            case DONATION_STICKER_WRAPPER_WIDGET:
                id = R.id.mce;
                break;
            case ROOM_STICKER_WRAPPER_WIDGET:
                id = R.id.mlf;
                break;
            case SUBSCRIBE_TIME_STICKER_WIDGET:
                id = R.id.mnr;
                break;
            case LIVE_EVENT_STICKER_WRAPPER_WIDGET:
                id = R.id.mdx;
                break;
            case STICKER_CONTAINER_WIDGET:
                id = R.id.mn7;
                break;
            case LIVE_BILLBOARD_WIDGET:
                id = R.id.mak;
                break;
            default:
                // Any sticker type not listed throws, so each new type needs its own branch.
                throw new NoWhenBranchException();
        }

        if (data.isHide) {
            if (animator != null) {
                // Starting from the current alpha means a reversal mid-fade continues from where
                // it stopped, for example from 0.4 back up to 1.0, rather than jumping.
                animator.setFloatValues(constraint.alpha(), 0.0f);
            }

            context.upElement(id);
        } else {
            if (animator != null) {
                animator.setFloatValues(constraint.alpha(), 1.0f);
            }

            context.downElement(id);
        }

        if (animator != null) {
            animator.addUpdateListener(new AlphaUpdateListener(constraint, 33));
        }

        if (animator != null) {
            animator.start();
        }
    }

}
