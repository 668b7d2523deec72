/*
 * Holds the label, hint, anchor item and click handler of one action entry, each set once in the
 * constructor.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionItem10 {

    public final String text;
    public final String hint;
    public final AnchorItem item;
    public final Function1<View, Unit> onClick;

    public ActionItem10(String text, String hint, AnchorItem item, Function1<? super View, Unit> onClick) {
        this.text = text;
        this.hint = hint;
        this.item = item;
        // The handler accepts some supertype of View, so it can also be stored as a handler taking
        // View.
        this.onClick = (Function1<View, Unit>) onClick;
    }
}
