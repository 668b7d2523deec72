/*
 * Holds two LazyValue switches built in the static initializer from ApmSdkMonitorOptProvider and
 * ApmSdkMonitorAbProvider; isApmSdkMonitorOpt unboxes the Boolean held by apmSdkMonitorAbLazy.
 */
package app.ui;

public final class ApmSdkMonitorOpts {
    public static final LazyValue apmSdkMonitorOptLazy;
    public static final LazyValue apmSdkMonitorAbLazy;

    public static final boolean isApmSdkMonitorOpt() {
        return ((Boolean)apmSdkMonitorAbLazy.getValue()).booleanValue();
    }

    static {
        apmSdkMonitorOptLazy = LazyFactory.create(new ApmSdkMonitorOptProvider());
        apmSdkMonitorAbLazy = LazyFactory.create(new ApmSdkMonitorAbProvider());
    }
}
