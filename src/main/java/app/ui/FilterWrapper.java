/*
 * Holds one AdjustFilterPanel reference in a final field.
 */
package app.ui;

public final class FilterWrapper {
    public final AdjustFilterPanel data;

    public FilterWrapper(AdjustFilterPanel panel) {
        this.data = panel;
    }
}
