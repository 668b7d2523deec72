/*
 * Reads the scalpel_runnable_V1 bit word from ab_repo_cold_boot with default 0. Unlike
 * BootRunnableOptRaw it has no strategy check that returns -1. ScalpelFlags caches the word.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class ScalpelRunnableV1Raw extends Lambda<Integer> implements Function0<Integer> {
    public ScalpelRunnableV1Raw() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return Integer.valueOf(Keva.getRepo("ab_repo_cold_boot").getInt("scalpel_runnable_V1", 0));
    }
}
