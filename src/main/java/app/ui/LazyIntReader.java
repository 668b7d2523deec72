/*
 * Unboxes ShareSectionAdapter.colorPalette's value as an int; a non-Number value throws
 * ClassCastException.
 */
package app.ui;

public final class LazyIntReader {
    public static int getConfigValue() {
        return ((Number) ShareSectionAdapter.colorPalette.getValue()).intValue();
    }
}
