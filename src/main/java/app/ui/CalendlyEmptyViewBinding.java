/*
 * View binding that holds a ConstraintLayout root and its ActionButton2, set once in the
 * constructor. getRoot returns the layout, not the button.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CalendlyEmptyViewBinding implements PoiViewBinding {
    public final ConstraintLayout rootLayout;
    public final ActionButton2 button;

    public CalendlyEmptyViewBinding(ConstraintLayout layout, ActionButton2 button) {
        this.rootLayout = layout;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
