/*
 * Keeps a primary and a secondary lazy experiment list, each created from an ArrayLookup entry.
 */
package app.ui;

public final class ExperimentListHolder {

    public static final LazyValue primaryExperimentList = LazyFactory.createLazy(ArrayLookup.getArray(307));

    public static final LazyValue secondaryExperimentList = LazyFactory.createLazy(ArrayLookup.getArray(306));
}
