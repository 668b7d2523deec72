/*
 * Holds a button's loading flag, text, visibility, enabled state and listener. When a TuxButton is
 * bound, changes to loading and text are copied onto it; with no button bound the values are only
 * stored.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadingTextState {
    public TuxButton loadingView;
    public boolean visible = true;
    public boolean enabled = true;
    public boolean loading;
    public CharSequence text;
    public Function1<? super LoadingTextState, Unit> listener;

    public final void setLoading(boolean loading) {
        this.loading = loading;
        // The field is written before the null check, so a value set while no button is bound is
        // kept but never pushed to a view later by this setter.
        TuxButton btn = loadingView;
        if (btn != null) {
            btn.setLoading(loading);
        }
    }

    public final void setText(CharSequence value) {
        this.text = value;
        TextView tv = loadingView;
        if (tv != null) {
            tv.setText(value);
        }
        // Null or empty text hides the button; setting non-empty text later does
        // not show it again.
        CharSequence t = text;
        // The check reads the field just written, so an empty string and null both take this path.
        if (t == null || t.length() == 0) {
            TuxButton btn = loadingView;
            if (btn != null) {
                ViewUtils.setVisibility(btn, View.GONE);
            }
        }
    }
}
