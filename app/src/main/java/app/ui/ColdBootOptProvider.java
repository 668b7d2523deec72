/*
 * Reads the int cold_boot_opt_from_net from the Keva repo ab_repo_cold_boot, with 0 as getInt's
 * second argument, and returns it boxed.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootOptProvider extends Lambda implements Function0 {

    public ColdBootOptProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getInt("cold_boot_opt_from_net", 0);
    }
}
