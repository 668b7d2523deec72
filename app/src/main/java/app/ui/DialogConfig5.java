package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog text plus a single action, which is attached to the positive button only.
 */
public final class DialogConfig5 {
    public final String message;
    public final String negativeText;
    public final Function0<Unit> onPositive;
    public final String positiveText;
    public final String title;

    /**
     * The argument order is title, message, negative text, positive text, then the action.
     */
    public DialogConfig5(String str, String str2, String str3, String str4, Function0<Unit> function0) {
        this.title = str;
        this.message = str2;
        this.negativeText = str3;
        this.positiveText = str4;
        this.onPositive = function0;
    }
}
