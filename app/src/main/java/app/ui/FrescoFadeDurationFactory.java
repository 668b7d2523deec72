/*
 * Reads "fresco_fade_duration_disable_experiment" from the "ab_repo_cold_boot" Keva repo,
 * defaulting to 0; FrescoFadeHolder.fadeDurationExp runs it on first access.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class FrescoFadeDurationFactory extends Lambda<Integer> implements Function0<Integer> {

    public FrescoFadeDurationFactory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getInt(
            "fresco_fade_duration_disable_experiment",
            0
        );
    }
}
