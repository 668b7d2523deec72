/*
 * Reads the int paging_transition_more_fast_scroll_experiment from the ab_repo_cold_boot Keva
 * repository and falls back to 0 when the read throws.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PagingTransitionExperiment
extends Lambda
implements Function0 {

    public PagingTransitionExperiment() {
        super(0);
    }

    @Override
    public final Object invoke() {
		Object result;
		try {
            result = Keva.getRepo("ab_repo_cold_boot").getInt("paging_transition_more_fast_scroll_experiment", 0);
            Result2.constructor_impl(result);
		} catch (Throwable t) {
		    result = new Result.Failure(t);
			Result2.constructor_impl(result);
		}
		// If the catch stored a Result.Failure, Result2 reports its exception here and the value
		// is replaced by 0, so the caller still gets a Number.
		if (Result2.exceptionOrNull_impl(result) != null) {
            result = 0;
		}
        ((Number) result).intValue();
        return result;
    }
}
