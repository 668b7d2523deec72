/*
 * Groups deferred flag values built by LazyFactory2. rawFlags supplies an integer bit set:
 * socketSampling tests its bit value 2, and the Flag4 and Flag8 suppliers combine their bits with
 * socketSampling.
 */
package app.ui;

public final class FeatureFlags59 {
    public static final DeferredValue2 rawFlags = LazyFactory2.create(new TrafficMonitorExperiment());
    public static final DeferredValue2 alwaysFalse = LazyFactory2.create(new AlwaysFalseSupplier2());
    public static final DeferredValue2 socketSampling = LazyFactory2.create(new SocketSamplingSupplier());
    public static final DeferredValue2 flag4Enabled = LazyFactory2.create(new Flag4Supplier());
    public static final DeferredValue2 flag8Enabled = LazyFactory2.create(new Flag8Supplier());

    public static final boolean isFlag4Enabled() {
        return (Boolean) flag4Enabled.getValue();
    }
}
