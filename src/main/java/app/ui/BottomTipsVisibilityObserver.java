/*
 * Switches the bottom tips and incentive tip between two modes based on a Boolean emission. Both
 * modes make each view visible and refresh it. True installs BottomTipsClickListener, enters
 * delay-show, passes false to the update calls and reapplies the degrade state. False installs
 * MergedClickListener, leaves delay-show and passes true. Missing views are skipped one at a time,
 * so either view can be absent.
 */
package app.ui;

import app.listeners.MergedClickListener;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.adapter.widget.BottomTipsWidget;

public final class BottomTipsVisibilityObserver<T> implements Observer {
    public final BottomTipsWidget widget;

    public BottomTipsVisibilityObserver(BottomTipsWidget bottomTipsWidget) {
        this.widget = bottomTipsWidget;
    }

    @Override
    public final void onChanged(Object value) {
        int visibility;
        // The value must be a non-null Boolean, because unboxing null throws NullPointerException.
        if (((Boolean) value).booleanValue()) {
            BottomTipsWidget bottomTipsWidget = this.widget;
            LiveBottomTipsWidget liveBottomTipsWidget = bottomTipsWidget.bottomTipsView;
            if (liveBottomTipsWidget != null) {
                ViewUtils5.setOnClick(liveBottomTipsWidget, new BottomTipsClickListener(bottomTipsWidget));
            }
            LiveBottomTipsWidget liveBottomTipsWidget2 = bottomTipsWidget.bottomTipsView;
            if (liveBottomTipsWidget2 != null) {
                // Checking delayShowActive first makes the reset run only on the change into
                // delay-show, so repeated true values leave running animators alone.
                if (LivePreviewCtaConfigHolder.isDelayShowEnabled() && !liveBottomTipsWidget2.delayShowActive) {
                    liveBottomTipsWidget2.delayShowActive = true;
                    liveBottomTipsWidget2.cancelAllAnimators();
                    liveBottomTipsWidget2.showFadeViews();
                    liveBottomTipsWidget2.resetRealTimeCtaStyle();
                }
                // The old visibility is read before forcing 0 (VISIBLE), so recompute receives
                // both the previous and the new state, for example 8 then 0 when the tips were
                // gone.
                int visibility2 = liveBottomTipsWidget2.getVisibility();
                liveBottomTipsWidget2.setVisibility(0);
                AttachInfoRecomputeHelper.recompute(visibility2, 0, liveBottomTipsWidget2);
                liveBottomTipsWidget2.updateLivingVisibility(false);
                liveBottomTipsWidget2.applyDegradeState();
            }
            IncentiveTipView incentiveTipView = bottomTipsWidget.incentiveTipView;
            if (incentiveTipView != null) {
                visibility = incentiveTipView.getVisibility();
                incentiveTipView.setVisibility(0);
                AttachInfoRecomputeHelper.recompute(visibility, 0, incentiveTipView);
                incentiveTipView.updateState(false);
                // Returning here keeps a true value out of the false branch below.
                return;
            }
            return;
        }
        BottomTipsWidget bottomTipsWidget2 = this.widget;
        LiveBottomTipsWidget liveBottomTipsWidget3 = bottomTipsWidget2.bottomTipsView;
        if (liveBottomTipsWidget3 != null) {
            ViewUtils5.setOnClick(liveBottomTipsWidget3, new MergedClickListener(bottomTipsWidget2, 357));
        }
        LiveBottomTipsWidget liveBottomTipsWidget4 = bottomTipsWidget2.bottomTipsView;
        if (liveBottomTipsWidget4 != null) {
            // Mirror of the true branch: the reset runs only when leaving an active delay-show,
            // and applyDegradeState is not called on this path.
            if (LivePreviewCtaConfigHolder.isDelayShowEnabled() && liveBottomTipsWidget4.delayShowActive) {
                liveBottomTipsWidget4.delayShowActive = false;
                liveBottomTipsWidget4.cancelAllAnimators();
                liveBottomTipsWidget4.showFadeViews();
                liveBottomTipsWidget4.resetRealTimeCtaStyle();
            }
            int visibility3 = liveBottomTipsWidget4.getVisibility();
            liveBottomTipsWidget4.setVisibility(0);
            AttachInfoRecomputeHelper.recompute(visibility3, 0, liveBottomTipsWidget4);
            liveBottomTipsWidget4.updateLivingVisibility(true);
        }
        IncentiveTipView incentiveTipView2 = bottomTipsWidget2.incentiveTipView;
        if (incentiveTipView2 != null) {
            visibility = incentiveTipView2.getVisibility();
            incentiveTipView2.setVisibility(0);
            AttachInfoRecomputeHelper.recompute(visibility, 0, incentiveTipView2);
            incentiveTipView2.updateState(true);
        }
    }
}
