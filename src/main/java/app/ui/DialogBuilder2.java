/*
 * Mutable base builder holding a dialog's theme resource, title and action; the action defaults to
 * a new AcS172S0000000_17(1).
 */
package app.ui;

import Y.AcS172S0000000_17;

import android.content.Context;

public class DialogBuilder2<T extends DialogBuilder2<T>> {
    public int themeResId;
    public CharSequence title;
    public DialogAction4 action;

    public DialogBuilder2() {
        this.action = new AcS172S0000000_17(1);
    }

    /**
     * Resolves the string resource into title; a null context leaves the current title unchanged.
     */
    public final void setTitle(int resId, Context context) {
        if (context != null) {
            title = context.getResources()
                    .getString(resId);
        }
    }
}
