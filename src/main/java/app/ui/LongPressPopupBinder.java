/*
 * Connects a long-press popup's callbacks to its host controller's panel wrapper, a long-press
 * config and the message view. Hiding and showing go through the host's panelWrapper when one is
 * set. Restoring slides the message view back, fades the configured components in, fires the
 * host's item click callback with null and then finishes the panel animation. Selection changes
 * are forwarded to the config's popup listener along with the host's joined item text.
 */
package app.ui;

import Y.AAListenerS306S0100000_10;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.LongPressConfig;

import java.util.ArrayList;
import java.util.List;

public final class LongPressPopupBinder implements PopupCallback {
    public final MovingLongPressController host;
    public final LongPressConfig config;
    public final View view;

    public LongPressPopupBinder(MovingLongPressController host, LongPressConfig config, View view) {
        this.host = host;
        this.config = config;
        this.view = view;
    }

    @Override
    public final void onHidden(ActionType10 actionType) {
        // The wrapper is read from the host on every call rather than cached, so later changes are
        // seen. A null wrapper makes the call a no-op.
        PanelVisibilityWrapper wrapper = this.host.panelWrapper;
        if (wrapper != null) {
            wrapper.hide(actionType);
        }
    }

    public final void showPanel() {
        PanelVisibilityWrapper wrapper = this.host.panelWrapper;
        if (wrapper != null) {
            // Always passes false; PanelVisibilityWrapper.onShow sends false to its controller
            // whatever it receives.
            wrapper.onShow(false);
        }
    }

    @Override
    public final void restoreMessageView() {
        MovingLongPressController controller = this.host;
        View v = this.view;
        LongPressConfig.MovingLongPressPanelConfig panelConfig = this.config.getMovingLongPressPanelConfig();

        View view = controller.anchorView;
        // The slide runs only when the host's anchor view is a LongPressPopupView. Otherwise the
        // translation is left as is, but fading and the callbacks still happen.
        LongPressPopupView popupView = view instanceof LongPressPopupView ? (LongPressPopupView)view : null;
        if (popupView != null) {
            // animate the message view's translationY back to 0
            Animator current = popupView.translationAnimator;
            if (current != null) {
                // Any running translation animator is cancelled first, so two animators never
                // drive translationY at once.
                current.cancel();
            }
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(v, "translationY", new float[]{0f});
            ((Animator)anim1).setInterpolator(InterpolatorFactory3.createInterpolator());
            ((Animator)anim1).setDuration(200L);
            ((Animator)anim1).addListener((Animator.AnimatorListener)(new AAListenerS306S0100000_10(v, 14)));
            ViewUtils5.startAnimator(anim1);
            // The new animator is stored on the popup view so the next restore can cancel it.
            popupView.translationAnimator = anim1;
        }

        // fade the hidden message components back in
        List<Integer> viewIds = panelConfig.getToHideMessageComponents();

        ArrayList<View> filtered = new ArrayList<>();
        // IDs with no matching view under the message view are skipped. An empty list means
        // nothing fades.
        for (Integer id : viewIds) {
            int viewId = id;
            View child = v.findViewById(viewId);
            if (child != null) {
                filtered.add(child);
            }
        }

        for (Object obj : filtered) {
            // Each component restarts from alpha 0 and rises to 1 over 200 ms, whatever its
            // current alpha is.
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(obj, "alpha", new float[]{0f, 1f});
            ((Animator)anim2).setDuration(200L);
            ViewUtils5.startAnimator(anim2);
        }

        // Runs the host's click callback with null before the wrapper is told the animation
        // finished. It runs even when no wrapper is set.
        controller.onItemViewClick.invoke(null);

        // notify the panel wrapper
        PanelVisibilityWrapper wrapper = this.host.panelWrapper;
        if (wrapper != null) {
            wrapper.finishAnimation();
        }
    }

    @Override
    public final void onSelectionChanged(int start, int end, List<String> items, List<String> extra) {
        // Nothing is forwarded when the config has no listener, and in that case the joined text
        // is never computed.
        LongPressPopupListener callback = this.config.getOnLongPressPopupProvider();
        if (callback != null) {
            String joined = LongPressController.joinItems(this.host);
            // items and extra are passed on unchanged as the listener's before and after lists.
            callback.onSelectionChanged(start, end, joined, items, extra);
        }
    }
}
