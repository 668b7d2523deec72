/*
 * Pairs one I18nItem model with a mutable flag that marks whether its row is selected.
 */
package app.ui;

public final class AigcFunctionItem {
    public final I18nItem model;
    public boolean selected;

    public AigcFunctionItem(I18nItem functionModel, boolean selected) {
        this.model = functionModel;
        this.selected = selected;
    }
}
