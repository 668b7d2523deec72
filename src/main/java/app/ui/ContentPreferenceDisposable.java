/*
 * Disposing this handle closes and clears the shared content preference loading dialog.
 */
package app.ui;

public final class ContentPreferenceDisposable implements Disposable5 {
    @Override // app.ui.Disposable5
    public final void dispose() {
        ContentPreferenceDialogHelper.dismissDialog();
    }
}
