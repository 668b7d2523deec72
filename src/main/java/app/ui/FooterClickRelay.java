/*
 * Keeps a reference to the SheetFooterBinder that creates it.
 */
package app.ui;

public final class FooterClickRelay {
    public final SheetFooterBinder binder;

    public FooterClickRelay(SheetFooterBinder sheetFooterBinder) {
        this.binder = sheetFooterBinder;
    }
}
