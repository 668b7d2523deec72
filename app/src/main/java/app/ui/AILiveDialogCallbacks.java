/*
 * Declares dialog callbacks to show a dialog (with an optional cancel and a confirm callback), to
 * hide it, and to run a confirm action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AILiveDialogCallbacks extends ComponentMarker {
    void confirmAction(Function0<Unit> onConfirmAction);

    void hideDialog();

    void showDialog(boolean showCancel, Function0<Unit> onConfirm);
}
