/*
 * Zero-argument Kotlin function object; each invoke returns the device name string read from
 * Build.DEVICE.
 */
package app.ui;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceNameProvider extends Lambda implements Function0 {

    public DeviceNameProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Build.DEVICE;
    }
}
