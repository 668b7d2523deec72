/*
 * Contract for a cancellable progress dialog with a title and float progress.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ProgressDialogView extends ComponentMarker {
    void dismiss();

    void setOnCancelAction(Function0<Unit> onCancelAction);

    void setProgress(float progress);

    void setTitle(String title);

    void show();
}
