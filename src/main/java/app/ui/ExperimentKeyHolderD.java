/*
 * Keeps the lazy webpage block list used by the left-slide check.
 */
package app.ui;

public final class ExperimentKeyHolderD {

    public static final LazyValue webpageBlockListLazy = LazyFactory.createLazy(ArrayLookup.getArray(175));
}
