/*
 * Implements ClickBinder3 by passing each listener, with the view given at construction, to
 * ViewUtils5.
 */
package app.ui;

import android.view.View;

public final class DirectClickBinder implements ClickBinder3 {
    /**
     * Fixed at construction, so every listener set later goes to this same view.
     */
    public final View view;

    public DirectClickBinder(View view) {
        this.view = view;
    }

    @Override // app.ui.ClickBinder3
    public final void setClickListener(View.OnClickListener onClickListener) {
        ViewUtils5.setClickListener(onClickListener, this.view);
    }
}
