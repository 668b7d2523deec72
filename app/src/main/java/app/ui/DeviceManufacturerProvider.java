/*
 * Zero-argument Kotlin function object; each invoke returns the device manufacturer string read
 * from Build.MANUFACTURER.
 */
package app.ui;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceManufacturerProvider extends Lambda implements Function0 {

    public DeviceManufacturerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Build.MANUFACTURER;
    }
}
