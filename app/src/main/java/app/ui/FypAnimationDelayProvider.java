/*
 * Zero-argument function that reads the integer fyp_animation_delay_experiment from the
 * ab_repo_cold_boot Keva repository, with 0 as the default, and returns it boxed.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class FypAnimationDelayProvider extends Lambda implements Function0 {
    public FypAnimationDelayProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getInt("fyp_animation_delay_experiment", 0);
    }
}
