/*
 * Keeps two lazy values, each created from an entry of the ArrayLookup table.
 */
package app.ui;

public final class ExperimentKeyHolderB {

    public static final LazyValue experimentKeyLazyC = LazyFactory.createLazy(ArrayLookup.getArray(264));

    public static final LazyValue experimentKeyLazyD = LazyFactory.createLazy(ArrayLookup.getArray(263));
}
