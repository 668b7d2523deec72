/*
 * Supplies the cold-boot optimisation bitmask: it reads "is_opt_lego_bootfinish" from the
 * "ab_repo_cold_boot" repository, falling back to LegoBootFlags.defaultFlags.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class BootFinishOptFlagProvider extends LambdaBase implements Function0 {

    public BootFinishOptFlagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Keva repo = Keva.getRepo("ab_repo_cold_boot");
        LegoBootFlags.INSTANCE.getClass();
        return Integer.valueOf(repo.getInt("is_opt_lego_bootfinish", LegoBootFlags.defaultFlags));
    }
}
