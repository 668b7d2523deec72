package app.ui;

import kotlin.Lazy;

public final class ExperimentHolder {
    public static final Lazy pagingTransitionExperiment = LazyFactory2.createLazy(new PagingTransitionExperiment());
    /**
     * Derived from the lazy value above, so reading it forces that value first.
     */
    public static final Lazy fastScrollEnabled = LazyFactory2.createLazy(new FastScrollEnabledProvider());
}
