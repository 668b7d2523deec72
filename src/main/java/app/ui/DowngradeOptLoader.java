/*
 * Reads is_downgrade_opt from the "ab_repo_cold_boot" Keva repository, defaulting to 2047 so an
 * absent value leaves every downgrade bit set.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class DowngradeOptLoader extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        Keva repo = Keva.getRepo("ab_repo_cold_boot");
        DowngradeFlagsHolder.instance.getClass();
        return repo.getInt("is_downgrade_opt", DowngradeFlagsHolder.downgradeAllBits);
    }

    public DowngradeOptLoader() {
        super(0);
    }
}
