/*
 * Holds a singleton and a LazyValue built by LazyFactory around DeviceScreenCacheOptSupplier,
 * which supplies the device screen cache option.
 */
package app.ui;

public final class DeviceScreenCacheOptHolder {
    public static final DeviceScreenCacheOptHolder INSTANCE;
    public static final LazyValue deviceScreenCacheOpt;

    static {
        DeviceScreenCacheOptHolder deviceScreenCacheOptHolder = new DeviceScreenCacheOptHolder();
        INSTANCE = deviceScreenCacheOptHolder;
        deviceScreenCacheOpt = LazyFactory.createLazy(new DeviceScreenCacheOptSupplier());
    }
}
