/*
 * Reports a cohost popup "show" event when the dialog appears. It reads the title from a shared
 * ValueBox at show time, so a value written into the box before showing is the one reported.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogTitleShowListener implements DialogInterface.OnShowListener {
    public final ValueBox<String> $title;

    public DialogTitleShowListener(ValueBox<String> valueBox) {
        this.$title = valueBox;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        ViewerWishesReporter.reportCohostMgPopup("show", this.$title.element, null);
    }
}
