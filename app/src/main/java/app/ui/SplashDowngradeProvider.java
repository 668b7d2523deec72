/*
 * Returns the splash_downgrade integer from the ab_repo_cold_boot Keva repository, with 0 as the
 * default, reading it again on every invoke.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashDowngradeProvider extends Lambda implements Function0 {
    public SplashDowngradeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getInt("splash_downgrade", 0);
    }
}
