/*
 * Shared placeholder key whose getKey always returns "dummy"; CellConfig3 starts with it.
 */
package app.ui;

public final class DummyCellKey implements CellKey {
    public static final DummyCellKey INSTANCE = new DummyCellKey();

    @Override // app.ui.CellKey
    public final String getKey() {
        return "dummy";
    }
}
