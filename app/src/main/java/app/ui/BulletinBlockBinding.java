/*
 * Holds the inflated root layout and its two text views, so callers reach the children without
 * looking them up again.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;

public final class BulletinBlockBinding implements RootViewProvider {
    public final TuxTextView bodyView;
    public final ConstraintLayout rootView;
    public final TuxTextView titleView;

    @Override
    public final View getRoot() {
        // The root layout is the view a host attaches; the two text views sit inside it.
        return this.rootView;
    }

    public BulletinBlockBinding(ConstraintLayout rootView, TuxTextView bodyView, TuxTextView titleView) {
        this.rootView = rootView;
        this.bodyView = bodyView;
        this.titleView = titleView;
    }
}
