/*
 * Groups device facts, each held as a LazyValue: model, device name, manufacturer, brand, product,
 * OS release, SDK level and two display descriptions. Each field wraps one provider object through
 * LazyFactory2.create. The Build-backed providers read their value only when invoked, not when
 * they are constructed here. The fields are final, so every instance keeps the same nine wrappers
 * for its whole life.
 */
package app.ui;

import android.util.DisplayMetrics;

public final class DeviceInfo9 {
    public final LazyValue model;
    public final LazyValue deviceName;
    public final LazyValue manufacturer;
    public final LazyValue brand;
    public final LazyValue product;
    public final LazyValue osRelease;
    public final LazyValue sdkInt;
    public final LazyValue displayInfo;
    public final LazyValue displayDensityInfo;

    public DeviceInfo9() {
        // The metrics object is created but not kept.
        new DisplayMetrics();
        model = LazyFactory2.create(new DeviceModelProvider());
        deviceName = LazyFactory2.create(new DeviceNameProvider());
        manufacturer = LazyFactory2.create(new DeviceManufacturerProvider());
        brand = LazyFactory2.create(new DeviceBrandProvider());
        product = LazyFactory2.create(new DeviceProductProvider());
        osRelease = LazyFactory2.create(new OsReleaseProvider());
        sdkInt = LazyFactory2.create(new DeviceSdkIntProvider());
        displayInfo = LazyFactory2.create(new DisplayInfoProvider());
        displayDensityInfo = LazyFactory2.create(new DisplayDensityInfoProvider());
    }
}
