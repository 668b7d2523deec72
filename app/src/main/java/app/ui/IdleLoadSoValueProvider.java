/*
 * Zero-argument function returning the int "key_idle_loadso" from the "ab_repo_cold_boot" Keva
 * repository, boxed as Integer, with 0 as fallback.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdleLoadSoValueProvider extends Lambda implements Function0 {
    public IdleLoadSoValueProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getInt("key_idle_loadso", 0);
    }
}
