/*
 * Keeps one lazy value created from an ArrayLookup table entry.
 */
package app.ui;

public final class ExperimentKeyHolderF {

    public static final LazyValue experimentKeyLazyF = LazyFactory.createLazy(ArrayLookup.getArray(172));
}
