/*
 * Zero-argument Kotlin function object; each invoke returns the SDK level from
 * Build.VERSION.SDK_INT, boxed as an Integer.
 */
package app.ui;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceSdkIntProvider extends Lambda implements Function0 {

    public DeviceSdkIntProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Build.VERSION.SDK_INT;
    }
}
