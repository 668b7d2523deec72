/*
 * Reusable runnable that asks the layout layer to lay out again for a captured size, reading the
 * proxy's current parent view on each run. If the parent is still 0x0, the task reposts itself
 * once on that view. With the size-lost fix setting enabled, it also pushes a changed parent size
 * to the proxy before requesting layout. postPending, lastWidth and lastHeight persist across runs
 * of the same instance.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutLayer;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixUpdateParentSizeLost;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class RequestLayoutTask2 implements Runnable {
    /**
     * Set when the retry is posted and never cleared, so an instance reposts at most once. A later
     * 0x0 run goes on to request layout anyway.
     */
    public boolean postPending;
    /**
     * The last parent size seen, starting at 0x0. A first run with a 200x300 parent therefore
     * differs from it and triggers a parent-size update when the setting is on.
     */
    public int lastWidth;
    public int lastHeight;
    public final LayoutLayerProxy proxy;
    public final IdPair size;

    @Override
    public final void run() {
        TraceLogger.begin("LinkMicLayoutLayerProxy@8b37.requestUpdateLayout$runnable$1");
        try {
            this.updateLayout();
        }
        catch (Throwable throwable) {
            if (ExceptionFilter.isIgnorable(throwable)) {
                TraceLogger.end("LinkMicLayoutLayerProxy@8b37.requestUpdateLayout$runnable$1");
                return;
            }
            throw throwable;
        }
        TraceLogger.end("LinkMicLayoutLayerProxy@8b37.requestUpdateLayout$runnable$1");
    }

    public final void updateLayout() {
        ViewGroup viewGroup = this.proxy.parentView;
        String tag = this.proxy.logTag;
        StringBuilder builder = StringBuilderUtils.newBuilder().append("try call request layout to rust, viewParent:").append(viewGroup != null ? Integer.valueOf(viewGroup.hashCode()) : null).append(", attached:").append(viewGroup != null ? Boolean.valueOf(viewGroup.isAttachedToWindow()) : null).append(" size:").append(viewGroup != null ? Integer.valueOf(viewGroup.getWidth()) : null).append('x').append(viewGroup != null ? Integer.valueOf(viewGroup.getHeight()) : null).append(", postFlag:").append(this.postPending);
        Logger26.info(tag, StringBuilderUtils.build(builder));
        // Without a parent view, nothing is requested from the layout layer either.
        if (viewGroup == null) {
            return;
        }
        int width = viewGroup.getWidth();
        int height = viewGroup.getHeight();
        // Parent not measured yet: retry once after the next layout pass.
        if (width == 0 && height == 0 && !this.postPending) {
            this.postPending = true;
            HandlerHook.viewPost(viewGroup, this);
            return;
        }
        if (LinkMicFixUpdateParentSizeLost.INSTANCE.isEnable() && (this.lastWidth != width || this.lastHeight != height)) {
            this.proxy.updateParentContainerView(viewGroup, null, false, ExtraParser.newIdTaggedWrapper("requestUpdateLayout"));
        }
        // Recorded whether or not the setting is on, so the next comparison is always against the
        // previous run's size.
        this.lastWidth = width;
        this.lastHeight = height;
        LinkMicLayoutLayer linkMicLayoutLayer = this.proxy.layoutLayer;
        if (linkMicLayoutLayer != null) {
            // Skipped when the proxy has no layout layer yet; the captured size is first converted
            // by toRtcSize.
            linkMicLayoutLayer.requestLayout(LinkMicLayoutConverters.toRtcSize(this.size));
        }
    }

    public RequestLayoutTask2(LayoutLayerProxy layoutLayerProxy, IdPair idPair) {
        this.proxy = layoutLayerProxy;
        this.size = idPair;
    }
}
