/*
 * Click listener tied to one position of a DotIndicatorView5, built with a 700L interval for
 * BaseClickListener, that forwards its fixed position to the owner's onPositionClick callback.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener14 extends BaseClickListener {
    public final DotIndicatorView5 owner;
    public final int position;

    public DebouncedClickListener14(DotIndicatorView5 owner, int position) {
        super(700L);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onThrottledClick(View view) {
        // A null view or an unset callback makes the click a no-op. The callback is read at click
        // time, so a later reassignment on the owner takes effect.
        if (view != null) {
            Function1 function1 = this.owner.onPositionClick;
            if (function1 != null) {
                function1.invoke(Integer.valueOf(this.position));
            }
        }
    }
}
