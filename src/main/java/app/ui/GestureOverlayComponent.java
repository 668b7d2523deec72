/*
 * On attach, installs a tap pipeline on a DetectorViewGroup root view. The shared dispatcher
 * provider is published to the root host's UI query, the forwarder is registered with that
 * dispatcher, and a new GestureDetectorHolder wrapping the dispatcher is set on the root. A
 * confirmed single tap then passes through SingleTapGestureListener and GestureDispatcher3 to
 * GestureEventForwarder, which signals the GestureViewModel.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.mediabox.playerui.viewmodel.GestureViewModel;

public final class GestureOverlayComponent extends PlayerComponent {

    /**
     * Resolved on the first getValue, so playerHostContext must be set by then; a null context
     * gives a null view model.
     */
    public final DeferredValue2 viewModelLazy = LazyFactory2.lazy(
            () -> playerHostContext != null ? playerHostContext.getViewModel(GestureViewModel.class) : null);
    public final GestureEventForwarder gestureForwarder = new GestureEventForwarder(this);
    public final GestureDispatcherProvider gestureDispatcherHolder = new GestureDispatcherProvider();

    @Override
    public void onAttach(FeedMarker2 visibilityTarget) {
        // Must come first because it fills playerSession, which the query lookup below reads.
        super.onAttach(visibilityTarget);
        View root = getRootView();

        if (root instanceof DetectorViewGroup) {
            DetectorViewGroup dispatchView = (DetectorViewGroup) root;
            if (dispatchView != null) {
                FeedToolHost playerHost = this.playerSession;
                if (playerHost != null) {
                    UIQuery query = playerHost.getQuery();
                    if (query != null) {
                        query.gestureDispatcher = gestureDispatcherHolder;
                    }
                }

                // 仅在尚未安装手势检测器时注册转发并安装
                if (dispatchView.getDetector() == null) {
                    GestureDispatcher3 gestureDispatcher = gestureDispatcherHolder.dispatcher;
                    // The contains check keeps the forwarder from being added twice to the shared
                    // dispatcher.
                    if (!gestureDispatcher.listeners.contains(gestureForwarder)) {
                        gestureDispatcher.listeners.add(gestureForwarder);
                    }
                    PlayerHostContext ctx = playerHostContext;
                    if (ctx != null) {
                        Context context = ctx.context();
                        if (context != null) {
                            // Without a Context no detector is set, so a later attach finds none
                            // and tries the install again.
                            GestureDetectorHolder detectorHolder = new GestureDetectorHolder(context, gestureDispatcherHolder.dispatcher);
                            dispatchView.setEnableDetectChildTouch(true);
                            dispatchView.setDetector(detectorHolder);
                        }
                    }
                }
            }
        }
    }
}
