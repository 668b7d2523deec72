/*
 * Turns the paging experiment value into the boolean behind ExperimentHolder.fastScrollEnabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FastScrollEnabledProvider
extends Lambda
implements Function0 {

    public FastScrollEnabledProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A value of 100 or more gives true; for example, 120 gives true and 0 gives false.
        return ((Number) ExperimentHolder.pagingTransitionExperiment.getValue()).intValue() >= 100;
    }
}
