/*
 * Keeps two lazy values, each created from an entry of the ArrayLookup table.
 */
package app.ui;

public final class ExperimentKeyHolderA {

    public static final LazyValue experimentKeyLazyA = LazyFactory.createLazy(ArrayLookup.getArray(262));

    public static final LazyValue experimentKeyLazyB = LazyFactory.createLazy(ArrayLookup.getArray(261));
}
