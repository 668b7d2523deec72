/*
 * Wraps the cell root view log reader in a DeferredValue2 and reports enabled only when its value
 * is exactly 1.
 */
package app.ui;

public final class CellRootViewLogHolder {
    public static final DeferredValue2 logFlagLazy =
            LazyFactory2.lazy(new CellRootViewLogProvider());

    public static boolean isCellRootViewLogEnabled() {
        Object value = logFlagLazy.getValue();
        return ((Number) value).intValue() == 1;
    }
}
