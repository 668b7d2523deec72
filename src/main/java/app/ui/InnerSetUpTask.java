/*
 * Runnable that performs the proxy's inner layout-layer setup with arguments captured at
 * construction, wrapped in trace begin and end markers. A non-null (code, message) pair returned
 * by innerSetUpRustLayoutLayer is forwarded to the proxy's errorListener. Throwables that
 * ExceptionFilter deems ignorable are swallowed; all others are rethrown.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Pair;

public final class InnerSetUpTask implements Runnable {
    public final LayoutLayerProxy proxy;
    public final ViewGroup parent;
    public final FrameLayout layout;
    public final LinkMicLayer config;
    public final PlayerRenderView player;
    public final LinkMicLayoutListener callback;
    public final FrameRect frame;

    @Override
    public final void run() {
        TraceLogger.begin("LinkMicLayoutLayerProxy@8b37.innerSetUpRustLayoutLayer$1");
        try {
            this.runInnerSetUp();
        }
        catch (Throwable throwable) {
            // An ignorable throwable ends the trace section and returns quietly; any other
            // throwable is rethrown to whoever runs the task.
            if (ExceptionFilter.isIgnorable(throwable)) {
                TraceLogger.end("LinkMicLayoutLayerProxy@8b37.innerSetUpRustLayoutLayer$1");
                return;
            }
            throw throwable;
        }
        TraceLogger.end("LinkMicLayoutLayerProxy@8b37.innerSetUpRustLayoutLayer$1");
    }

    public final void runInnerSetUp() {
        Pair<Integer, String> pair = this.proxy.innerSetUpRustLayoutLayer(this.parent, this.layout, this.config, this.player, this.callback, this.frame);
        // Null means no error to report. Otherwise the first element is passed as the int code and
        // the second as the message to onError.
        if (pair != null) {
            this.proxy.errorListener.onError(pair.getFirst().intValue(), pair.getSecond());
        }
    }

    /**
     * The arguments are captured at construction, so run uses the values from when the task was
     * created. Only the proxy's own state is read live.
     */
    public InnerSetUpTask(LayoutLayerProxy layoutLayerProxy, ViewGroup viewGroup, FrameLayout frameLayout, LinkMicLayer linkMicLayer, PlayerRenderView playerRenderView, LinkMicLayoutListener linkMicLayoutListener, FrameRect frameRect) {
        this.proxy = layoutLayerProxy;
        this.parent = viewGroup;
        this.layout = frameLayout;
        this.config = linkMicLayer;
        this.player = playerRenderView;
        this.callback = linkMicLayoutListener;
        this.frame = frameRect;
    }
}
