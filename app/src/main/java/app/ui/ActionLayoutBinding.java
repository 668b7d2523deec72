/*
 * Holds the views of an inflated action-row layout: the root constraint layout, which getRoot
 * returns, and the linear layout that action buttons are added to.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionLayoutBinding implements RootViewProvider {

    public final LinearLayout actionLayout;

    public final ConstraintLayout rootView;


    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public ActionLayoutBinding(ConstraintLayout rootView, LinearLayout actionLayout) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
    }
}
