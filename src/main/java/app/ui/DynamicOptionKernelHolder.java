/*
 * Exposes the kernel option config, built by LazyFactory2 from DynamicOptionKernelConfigFactory.
 */
package app.ui;

public final class DynamicOptionKernelHolder {
    public static final DeferredValue2 kernelConfig = LazyFactory2.create(new DynamicOptionKernelConfigFactory());
}
