/*
 * Reads the cold-boot preload experiment integer from the "ab_repo_cold_boot" key-value
 * repository; LaunchExperimentFlags wraps it as coldBootPreloadValue.
 */
package app.ui;

import kotlin.Result;
import kotlin.jvm.internal.Lambda;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class ColdBootExperimentReader extends Lambda implements Function0 {

    public ColdBootExperimentReader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        try {
            result = Keva.getRepo("ab_repo_cold_boot").getInt("system_launch_ab_preload_experiment", 0);
            Result2.constructor_impl(result);
        } catch (Throwable t) {
            result = new Result.Failure(t);
            Result2.constructor_impl(result);
        }
        // A read that throws is mapped to 0, the same value passed to getInt, so callers receive a
        // number in both cases.
        return Result2.exceptionOrNull_impl(result) != null ? Integer.valueOf(0) : result;
    }
}
