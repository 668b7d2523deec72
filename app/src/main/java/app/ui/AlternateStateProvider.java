/*
 * Supplies a new MockMessageItem on every createState call through one shared static instance.
 */
package app.ui;

public final class AlternateStateProvider<T extends DiffItem2> implements StateSupplier {
    public static final AlternateStateProvider INSTANCE = new AlternateStateProvider();
    @Override public DiffItem2 createState() {
        return new MockMessageItem();
    }
}
