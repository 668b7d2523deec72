/*
 * Zero-argument Kotlin function object; each invoke returns the device brand string read from
 * Build.BRAND.
 */
package app.ui;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceBrandProvider extends Lambda implements Function0 {

    public DeviceBrandProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Build.BRAND;
    }
}
