/*
 * Runs when the catch-beans start animation ends and shows a guide tip over the current user's
 * window, but only while a shared counter in SettingsHolder9 is still 0. It bumps that counter
 * first. It then reaches the user's window view through the owning component's match widget and
 * co-host window manager. There it fades the tip container in, loads the tip image, and posts a
 * delayed runnable on the view's handler.
 */
package app.ui;

import Y.ARunnableS87S0100000_2;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.liveinteract.multihost.biz.link.view.MultiCoHostWindowManager;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.ss.android.ugc.tiktok.lite.R;

public final class AnimationEndListener4 implements ActionCallback19 {
    public final CatchBeansStartResultAnimationComponent owner;

    public AnimationEndListener4(CatchBeansStartResultAnimationComponent component) {
        this.owner = component;
    }

    @Override
    public final void run() {
        this.owner.logEvent("playStartAnimation onAnimationEnd");
        // Nothing happens while the owning component is disabled.
        if (this.owner.enabled) {
            ObservableValue<Integer> observableValue = SettingsHolder9.guideShownCount;
            Integer num = observableValue.get();
            // The guide tip is only shown while the counter is still zero.
            if (num != null && num.intValue() == 0) {
                // The counter goes from 0 to 1 before any view lookup, so later animation ends
                // skip the tip even if the widget or window is missing this time. A null counter
                // value skips the tip entirely.
                observableValue.set(((Number) observableValue.get()).intValue() + 1);
                MatchBaseWidget matchWidget = this.owner.matchWidget;
                if (matchWidget != null) {
                    MultiCoHostWindowManager multiCoHostWindowManager = matchWidget.coHostWindowManager;
                    if (multiCoHostWindowManager != null) {
                        // The window is found by a key built from the current user id. A null
                        // widget, manager or window ends the method quietly.
                        View window = multiCoHostWindowManager.findWindowView(
                                LiveInteractServices.getHostAppContext().toWindowKey(CohostUtils2.getCurrentUserId()));
                        if (window != null) {
                            ViewGroup guideContainer = (ViewGroup) window.findViewById(
                                    R.id.mrk);
                            LiveUtilsKt.setVisible(guideContainer);
                            // Alpha starts at 0, so the 250 ms animation fades the container from
                            // invisible to fully opaque.
                            ViewUtils5.setAlpha(guideContainer, 0.0f);
                            guideContainer.animate().alpha(1.0f).setDuration(250).start();
                            ImageLoader9.load(window.findViewById(R.id.kvv), "tiktok_live_interaction_demand_10", "ttlive_catch_beans_guide_tip.webp");
                            Handler handler = window.getHandler();
                            if (handler != null) {
                                // Queued 2250 ms ahead with the container. It is skipped when the
                                // view has no handler, which Android returns when the view is not
                                // attached.
                                ViewUtils5.postDelayed(2250L, handler, new ARunnableS87S0100000_2(guideContainer, 154));
                            }
                        }
                    }
                }
            }
        }
    }
}
