/*
 * Shared stateless OnShowListener whose onShow does nothing, for dialogs that need a show
 * listener.
 */
package app.ui;

import android.content.DialogInterface;

public final class EmptyShowListener implements DialogInterface.OnShowListener {
    public static final EmptyShowListener INSTANCE = new EmptyShowListener();

    @Override
    public final void onShow(DialogInterface it) {
    }
}
