/*
 * Binds a fixed adapter position to a two-argument callback, so a long click on a view is
 * forwarded as the pair of view and position.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class LongClickAdapter implements View.OnLongClickListener {
    public final Function2<View, Integer, Boolean> action;
    public final int position;

    public LongClickAdapter(int position, Function2 action) {
        this.action = action;
        this.position = position;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // The position is boxed because the callback is generic; its Boolean result, returned to
        // Android, says whether the long click was consumed.
        return this.action.invoke(view, Integer.valueOf(this.position)).booleanValue();
    }
}
