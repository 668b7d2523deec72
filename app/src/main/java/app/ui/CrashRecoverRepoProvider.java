/*
 * Zero-argument Kotlin lambda that returns the Keva repository named c2pa_crash_recover_keva each
 * time it is invoked.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CrashRecoverRepoProvider extends Lambda implements Function0 {

    public CrashRecoverRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("c2pa_crash_recover_keva");
    }
}
