/*
 * Minimal view binding whose root is the ConstraintLayout passed in; getRoot returns that same
 * layout instance.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintBindingRoot implements PoiViewBinding {
    public final ConstraintLayout layout;
    public ConstraintBindingRoot(ConstraintLayout layout) {
        this.layout = layout;
    }
    @Override
    public View getRoot() { return layout; }
}
