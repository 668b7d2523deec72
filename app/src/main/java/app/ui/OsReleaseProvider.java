/*
 * Zero-argument Kotlin function object; each invoke returns the OS release string read from
 * Build.VERSION.RELEASE.
 */
package app.ui;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OsReleaseProvider extends Lambda implements Function0 {

    public OsReleaseProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Build.VERSION.RELEASE;
    }
}
