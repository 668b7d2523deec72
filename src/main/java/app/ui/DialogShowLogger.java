/*
 * Reports a "show" popup event carrying the stored tag each time the listened dialog is shown.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogShowLogger implements DialogInterface.OnShowListener {
    public final String tag;

    public DialogShowLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        ViewerWishesReporter.reportCohostMgPopup("show", this.tag, null);
    }
}
