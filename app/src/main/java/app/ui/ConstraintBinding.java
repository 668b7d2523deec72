/*
 * Pairs a constraint layout root with the list view inside it. It exposes the root through the
 * root-view interface so generic code can attach it without knowing the concrete binding.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final PowerList powerList;

    public ConstraintBinding(ConstraintLayout constraintLayout, PowerList powerList) {
        this.root = constraintLayout;
        this.powerList = powerList;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
