/*
 * Reads feed_assem_performance_opt from the "ab_repo_cold_boot" Keva repository as an int,
 * defaulting to 0 when absent, in which case both AbBit checks report false.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class AbFlagsLoader extends LambdaBase implements Function0{
    @Override
    public final Object invoke() {
        Keva repo = Keva.getRepo("ab_repo_cold_boot");
        AbFlagsHolder.instance.getClass();
        return repo.getInt("feed_assem_performance_opt", 0);
    }

    public AbFlagsLoader() {
        super(0);
    }
}
