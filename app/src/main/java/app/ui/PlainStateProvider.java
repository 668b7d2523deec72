/*
 * Returns a fresh DemoMessageItem from each createState call through the shared INSTANCE.
 */
package app.ui;

public final class PlainStateProvider<T extends DiffItem2> implements StateSupplier {
    public static final PlainStateProvider INSTANCE = new PlainStateProvider();
    @Override public DiffItem2 createState() {
        return new DemoMessageItem();
    }
}
