/*
 * Keeps one lazy value created from an ArrayLookup table entry.
 */
package app.ui;

public final class ExperimentKeyHolderC {

    public static final LazyValue experimentKeyLazy = LazyFactory.createLazy(ArrayLookup.getArray(136));
}
