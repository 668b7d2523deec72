/*
 * Plain holder for one action entry: a label, an optional icon resource, an int value, a click
 * listener and a visibility flag.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public class ActionItem2<T extends ActionItem2<T>> {
    public String label;
    public Integer iconRes = null;
    public int value = 0;
    public View.OnClickListener clickListener = null;
    public boolean visible = true;

    public final void setClickHandler(Function1 function1) {
        // Each click passes the clicked View to function1, and the function's result is dropped.
        this.clickListener = view -> function1.invoke(view);
    }

    public final void setIconRes(int res) {
        this.iconRes = res;
    }
}
