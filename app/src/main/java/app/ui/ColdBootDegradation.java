/*
 * Returns the cold_boot_degradation integer from the ab_repo_cold_boot Keva repository as a boxed
 * Integer, with 2 as the default, reading it again on every invoke.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootDegradation extends Lambda implements Function0 {
    public ColdBootDegradation() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getInt("cold_boot_degradation", 2);
    }
}
