/*
 * A SheetEventListener that ignores show, dismiss and expand events; INSTANCE lets callers share
 * one object instead of creating new ones.
 */
package app.ui;

public final class NoOpSheetEventListener implements SheetEventListener {
    public static final NoOpSheetEventListener INSTANCE = new NoOpSheetEventListener();

    @Override // app.ui.SheetEventListener
    public final void onShow() {
    }

    @Override // app.ui.SheetEventListener
    public final void onDismiss() {
    }

    @Override // app.ui.SheetEventListener
    public final void onExpand() {
    }
}
