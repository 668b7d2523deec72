/*
 * Immutable bundle of a dialog's title, message, negative and positive button labels, and the
 * action to run on the positive choice. Every field is set once in the constructor and never
 * changes.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogConfig5 {
    public final String message;
    public final String negativeText;
    public final Function0<Unit> onPositive;
    public final String positiveText;
    public final String title;

    public DialogConfig5(String title, String message, String negativeText, String positiveText, Function0<Unit> onPositive) {
        this.title = title;
        this.message = message;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.onPositive = onPositive;
    }
}
