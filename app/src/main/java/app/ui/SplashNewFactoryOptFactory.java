/*
 * Reads "splash_new_factory_opt" from the "ab_repo_cold_boot" Keva repo with default 0, opening
 * the repo on each invoke.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class SplashNewFactoryOptFactory extends Lambda<Integer> implements Function0<Integer> {

    public SplashNewFactoryOptFactory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getInt("splash_new_factory_opt", 0);
    }
}
