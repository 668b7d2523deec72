/*
 * When called, returns the current AddonPanelConfig.bootValue between begin and end trace markers,
 * and holds no state of its own.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class BootFinishCallable<V> implements Callable {
    
    public static final BootFinishCallable INSTANCE = new BootFinishCallable();

    @Override
    public final Object call() {
        TraceLogger.begin("ECommerceService@4fed.onBootFinish$1");
        String str = AddonPanelConfig.bootValue;
        TraceLogger.end("ECommerceService@4fed.onBootFinish$1");
        return str;
    }
}
