/*
 * Reads the helios_logcat_opt bit word from the ab_repo_cold_boot Keva repository, default 0.
 * HeliosFlags holds it lazily, and HeliosBit1Check and HeliosBit2Check test bits 1 and 2.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class HeliosLogcatOptRaw extends Lambda<Integer> implements Function0<Integer> {
    public HeliosLogcatOptRaw() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return Integer.valueOf(Keva.getRepo("ab_repo_cold_boot").getInt("helios_logcat_opt", 0));
    }
}
