/*
 * Runnable that binds a link-mic layout layer to its layout context once the live room has been
 * entered. run wraps the work in begin and end trace calls, and bindLayer logs the layer, binds
 * through the host config's binder, and then marks the context as bound.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutLayer;

public final class BindLayerRunnable implements Runnable {
    public final LinkLayoutContext layoutContext;
    public final LinkMicLayoutLayer layer;

    public final void bindLayer() {
        String tag = this.layoutContext.logTag;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("bindingLayoutLayerToLinker, prepare binding after entering live room, layer:");
        LinkMicLayoutLayer linkMicLayoutLayer = this.layer;
        // A null layer is logged as 0 instead of a hash code.
        newBuilder.append(linkMicLayoutLayer != null ? linkMicLayoutLayer.hashCode() : 0);
        Logger26.info(tag, StringBuilderUtils.build(newBuilder));
        // The whole context goes to the binder; layerBound is set only after bind returns, so a
        // bind that throws leaves the flag false.
        this.layoutContext.hostConfig.binder.bind(this.layoutContext);
        this.layoutContext.layerBound = true;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LinkMicLayoutLayerProxy@8b37.bindingLayoutLayerToLinkerIfReady$1");
        try {
            bindLayer();
        } catch (Throwable th) {
            // A throwable that ExceptionFilter judges ignorable is dropped and run goes on to the
            // end trace; any other is rethrown, and the end trace below is then skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LinkMicLayoutLayerProxy@8b37.bindingLayoutLayerToLinkerIfReady$1");
    }

    public BindLayerRunnable(LinkLayoutContext linkLayoutContext, LinkMicLayoutLayer linkMicLayoutLayer) {
        this.layoutContext = linkLayoutContext;
        this.layer = linkMicLayoutLayer;
    }
}
