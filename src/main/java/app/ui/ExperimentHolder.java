package app.ui;

public final class ExperimentHolder {
    public static final DeferredValue2 pagingTransitionExperiment = LazyFactory2.createLazy(new PagingTransitionExperiment());
    /**
     * Derived from the lazy value above, so reading it forces that value first.
     */
    public static final DeferredValue2 fastScrollEnabled = LazyFactory2.createLazy(new FastScrollEnabledProvider());
}
