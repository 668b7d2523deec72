/*
 * Wires the clear-state switch under a feed item's description and observes clearStateData on the
 * controller's context. Each bind resets clearStateEvent.
 */
package app.ui;

import lambdas.MergedClickListener;
import lambdas.MergedObserver;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import wrapper.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class ClearStateBinder implements FeedItemBinder2 {
    public final DescBottomController controller;
    public final DescMarkSwitch actionButton;

    public ClearStateBinder(DescBottomController controller) {
        this.controller = controller;
        View rootView = controller.rootView;
        this.actionButton = rootView != null ? (DescMarkSwitch) rootView.findViewById(R.id.faw) : null;

        if (actionButton != null) {
            // Listeners nest outward: the controller listener, then ClickListenerWrapper when
            // FeatureFlags134.ENABLED, then TrackingClickListener, which is the one installed on
            // the switch.
            View.OnClickListener listener = new MergedClickListener(this.controller, 74);
            if (FeatureFlags134.ENABLED) {
                listener = new ClickListenerWrapper(listener);
            }
            TrackingClickListener trackingListener = new TrackingClickListener(listener);
            // Offline injection runs before setOnClickListener, so the tracking listener is set
            // last.
            if (OfflineModeHolder.state.isOffline()) {
                ViewListenerInjector.INSTANCE.injectViewListener(actionButton);
            }
            actionButton.setOnClickListener(trackingListener);
        }

        // The observer is given this binder and is removed when the controller's context, acting
        // as LifecycleOwner, is destroyed.
        controller.getViewModel().clearStateData.observe(controller.context,
                new MergedObserver(controller, this, 4)
        );
    }

    @Override
    public void bind(Aweme aweme) {
        controller.getViewModel()
                .clearStateEvent
                .setValue(null);
    }
}
