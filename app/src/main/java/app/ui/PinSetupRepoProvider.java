/*
 * Zero-argument function returning the key-value repository named pin_setup, opened by name per
 * call.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PinSetupRepoProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Keva.getRepo("pin_setup");
    }

    public PinSetupRepoProvider() {
        super(0);
    }
}
