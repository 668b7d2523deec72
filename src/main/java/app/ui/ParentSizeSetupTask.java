/*
 * Runnable that pushes the current size of a captured parent ViewGroup to the proxy, then drains
 * the proxy's pending tasks. The work runs inside trace markers, and throwables that
 * ExceptionFilter marks ignorable are swallowed.
 */
package app.ui;

import android.view.ViewGroup;

public final class ParentSizeSetupTask implements Runnable {
    public final LayoutLayerProxy proxy;
    public final ViewGroup group;

    @Override
    public final void run() {
        TraceLogger.begin("LinkMicLayoutLayerProxy@8b37.setUpRustLayoutLayer$runnable$2");
        try {
            this.updateParentSize();
        }
        catch (Throwable throwable) {
            if (ExceptionFilter.isIgnorable(throwable)) {
                TraceLogger.end("LinkMicLayoutLayerProxy@8b37.setUpRustLayoutLayer$runnable$2");
                return;
            }
            throw throwable;
        }
        TraceLogger.end("LinkMicLayoutLayerProxy@8b37.setUpRustLayoutLayer$runnable$2");
    }

    public final void updateParentSize() {
        String tag = this.proxy.logTag;
        StringBuilder builder = StringBuilderUtils.newBuilder().append("setup3, update parent size, w:").append(this.group.getWidth()).append(", h:").append(this.group.getHeight());
        Logger26.info(tag, StringBuilderUtils.build(builder));
        // The "setup3" tag marks this caller. The parent size is updated before runPendingTasks,
        // so queued tasks run after the proxy has seen the new size.
        this.proxy.updateParentContainerView(this.group, null, false, ExtraParser.newIdTaggedWrapper("setup3"));
        this.proxy.runPendingTasks();
    }

    public ParentSizeSetupTask(LayoutLayerProxy layoutLayerProxy, ViewGroup viewGroup) {
        this.proxy = layoutLayerProxy;
        this.group = viewGroup;
    }
}
