package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog showing a titled progress value, with an action run on cancel.
 */
public interface ProgressDialogView extends ComponentMarker {
    void dismiss();

    void setOnCancelAction(Function0<Unit> function0);

    void setProgress(float f);

    void setTitle(String str);

    void show();
}
