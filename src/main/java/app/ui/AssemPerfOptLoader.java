/*
 * Reads assem_performance_opt from the "ab_repo_cold_boot" Keva repository as an int, defaulting
 * to 0, which makes every AssemBit check report false.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class AssemPerfOptLoader extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        Keva repo = Keva.getRepo("ab_repo_cold_boot");
        AssemPerfFlagsHolder.instance.getClass();
        return repo.getInt("assem_performance_opt", 0);
    }

    public AssemPerfOptLoader() {
        super(0);
    }
}
