/*
 * Zero-argument Kotlin function object; each invoke returns the device model string read from
 * Build.MODEL.
 */
package app.ui;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceModelProvider extends Lambda implements Function0 {

    public DeviceModelProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Build.MODEL;
    }
}
