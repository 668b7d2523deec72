/*
 * Zero-argument Kotlin function object; each invoke returns the product name string read from
 * Build.PRODUCT.
 */
package app.ui;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceProductProvider extends Lambda implements Function0 {

    public DeviceProductProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Build.PRODUCT;
    }
}
