/*
 * Reads the paging transition experiment value from the cold-boot A/B store on every invoke, boxed
 * as Integer, with 0 when the key is absent.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PagingTransitionExperimentProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Integer.valueOf(Keva.getRepo("ab_repo_cold_boot").getInt("paging_transition_experiment", 0));
    }

    public PagingTransitionExperimentProvider() {
        super(0);
    }
}
