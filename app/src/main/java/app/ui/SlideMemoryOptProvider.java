/*
 * Reads slide_memory_opt from the ab_repo_cold_boot Keva repo, with 0 as the default. When nothing
 * is stored, both bit checks therefore return false.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SlideMemoryOptProvider extends Lambda implements Function0 {
    public SlideMemoryOptProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Keva keva = Keva.getRepo("ab_repo_cold_boot");
        return keva.getInt("slide_memory_opt", 0);
    }
}
