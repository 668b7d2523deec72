/*
 * Shows or hides a banner widget depending on whether a container view overlaps an anchor view,
 * re-checked on every layout change. Both handlers compare the container's bottom with the
 * anchor's top. If the container reaches past the anchor's top, the widget is made invisible and
 * its pending show job is cleared. Otherwise a show task is launched on the IO dispatcher in the
 * widget's lifecycle scope, unless one is already pending. The widget's decouplingJob field is the
 * shared state that keeps repeated layout passes from starting duplicate tasks. Kind 0 uses a
 * GamePreviewDecouplingWidget and hides it through a posted runnable. Kind 1 uses a
 * PreviewDecouplingWidget, hides it directly and also keeps a shown flag.
 */
package app.ui;

import Y.ARunnableS88S0100000_3;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.livesdk.broadcast.preview.widget.GamePreviewDecouplingWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewDecouplingWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlinx.coroutines.JobSupport;

public class LayoutChangeListener implements View.OnLayoutChangeListener {
    // Selects which of the handlers below this instance runs.
    public final int kind;
    /**
     * The view whose bottom edge is tested; it is also handed to the show task.
     */
    public Object container;
    /**
     * The view whose top edge the container must not pass for the banner to be shown.
     */
    public Object anchor;
    /**
     * Cast to GamePreviewDecouplingWidget for kind 0 and to PreviewDecouplingWidget for kind 1.
     */
    public Object widget;

    public LayoutChangeListener(Object container, Object anchor, Object widget, int kind) {
        this.kind = kind;
        this.container = container;
        this.anchor = anchor;
        this.widget = widget;
    }

    /**
     * The coordinates passed in are ignored; only the current bounds of container and anchor
     * count. Example: a container bottom of 900 against an anchor top of 850 is an overlap, so the
     * banner is hidden.
     */
    public static final void onLayoutChange0(LayoutChangeListener _this, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (((View) _this.container).getBottom() > ((View) _this.anchor).getTop()) {
            Logger.info("VideoModeContainer", "decoupling_center_banner cancel");
            if (ViewUtils.isVisible(((GamePreviewDecouplingWidget) _this.widget).getView())) {
                Logger.info("VideoModeContainer", "decoupling_center_banner invisible");
                View view = ((GamePreviewDecouplingWidget) _this.widget).getView();
                if (view != null) {
                    GamePreviewDecouplingWidget gamePreviewDecouplingWidget = (GamePreviewDecouplingWidget) _this.widget;
                    // Hiding is posted to the widget's own view instead of done inline; if the
                    // view is null, nothing is posted.
                    HandlerHook.viewPost(view, new ARunnableS88S0100000_3(gamePreviewDecouplingWidget, 114));
                }
            }
            GamePreviewDecouplingWidget gamePreviewDecouplingWidget2 = (GamePreviewDecouplingWidget) _this.widget;
            gamePreviewDecouplingWidget2.getClass();
            // Any pending job gets LIZ(null) and the field is then cleared, so a later layout
            // without overlap passes the null check below and can start a fresh show task.
            JobSupport coroutineScope = gamePreviewDecouplingWidget2.decouplingJob;
            if (coroutineScope != null) {
                coroutineScope.LIZ(null);
            }
            ((GamePreviewDecouplingWidget) _this.widget).decouplingJob = null;
            return;
        }
        Logger.info("VideoModeContainer", "decoupling_center_banner try visible1");
        GamePreviewDecouplingWidget gamePreviewDecouplingWidget3 = (GamePreviewDecouplingWidget) _this.widget;
        // This guard stops repeated layout passes from launching a second show task while one is
        // still pending.
        if (gamePreviewDecouplingWidget3.decouplingJob == null) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(gamePreviewDecouplingWidget3);
            IoDispatcher dispatcher = CoroutineDispatchers.ioDispatcher;
            GamePreviewDecouplingWidget widget = (GamePreviewDecouplingWidget) _this.widget;
            View view2 = (View) _this.container;
            // Storing the returned job is what makes the guard above effective.
            gamePreviewDecouplingWidget3.decouplingJob = CoroutineLauncher.launch(lifecycleScope, dispatcher, null, new GamePreviewDecouplingWidgetShowTask(view2, widget, null), 2);
        }
    }

    /**
     * Uses the same overlap test as kind 0, but hides the view synchronously and resets the shown
     * flag.
     */
    public static final void onLayoutChange1(LayoutChangeListener _this, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (((View) _this.container).getBottom() > ((View) _this.anchor).getTop()) {
            Logger.info("VideoModeContainer", "decoupling_center_banner cancel");
            if (ViewUtils.isVisible(((PreviewDecouplingWidget) _this.widget).getView())) {
                Logger.info("VideoModeContainer", "decoupling_center_banner invisible");
                ViewUtils.setInvisible(((PreviewDecouplingWidget) _this.widget).getView());
            }
            PreviewDecouplingWidget previewDecouplingWidget = (PreviewDecouplingWidget) _this.widget;
            // Cleared here so that once the overlap ends, the banner may be shown again.
            previewDecouplingWidget.shown = false;
            JobSupport coroutineScope = previewDecouplingWidget.decouplingJob;
            if (coroutineScope != null) {
                coroutineScope.LIZ(null);
            }
            ((PreviewDecouplingWidget) _this.widget).decouplingJob = null;
            return;
        }
        Logger.info("VideoModeContainer", "decoupling_center_banner try visible1");
        PreviewDecouplingWidget previewDecouplingWidget2 = (PreviewDecouplingWidget) _this.widget;
        // A banner already marked shown also blocks a new task; in this file the flag is only ever
        // reset, in the overlap branch above.
        if (previewDecouplingWidget2.decouplingJob == null && (!previewDecouplingWidget2.shown)) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(previewDecouplingWidget2);
            IoDispatcher dispatcher = CoroutineDispatchers.ioDispatcher;
            PreviewDecouplingWidget widget = (PreviewDecouplingWidget) _this.widget;
            View view = (View) _this.container;
            previewDecouplingWidget2.decouplingJob = CoroutineLauncher.launch(lifecycleScope, dispatcher, null, new PreviewDecouplingWidgetShowTask(view, widget, null), 2);
        }
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch(kind) {
            case 0:
                LayoutChangeListener.onLayoutChange0(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 1:
                LayoutChangeListener.onLayoutChange1(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }
}
