/*
 * Both values are computed on their first getValue, and fastScrollEnabled reads
 * pagingTransitionExperiment to get its result.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ExperimentHolder {
    public static final Lazy pagingTransitionExperiment = LazyKt.lazy(new PagingTransitionExperiment());
    public static final Lazy fastScrollEnabled = LazyKt.lazy(new FastScrollEnabledProvider());
}
