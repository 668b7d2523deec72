/*
 * Shared do-nothing dismiss handler; the single INSTANCE is attached to dialogs whose dismissal
 * needs no follow-up work.
 */
package app.ui;

import android.content.DialogInterface;

public final class SurveyDismissListener implements DialogInterface.OnDismissListener {
    public static final SurveyDismissListener INSTANCE = new SurveyDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
