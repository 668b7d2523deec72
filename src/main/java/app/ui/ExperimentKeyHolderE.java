/*
 * Keeps one lazy value created from an ArrayLookup table entry.
 */
package app.ui;

public final class ExperimentKeyHolderE {

    public static final LazyValue experimentKeyLazyE = LazyFactory.createLazy(ArrayLookup.getArray(131));
}
