/*
 * Implements the accessor interface by passing every getter through to the matching field of one
 * wrapped binding object. It keeps no state beyond that reference and caches nothing. Each call
 * reads the holder's field at that moment, so it returns whatever that field holds when called.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;

public final class AmberAlertBindingsImpl implements AmberAlertBindings {

    /**
     * The wrapped binding, set once in the constructor and never null-checked. A null argument
     * makes every getter throw NullPointerException.
     */
    public final ExtendedBinding holder;

    public AmberAlertBindingsImpl(ExtendedBinding extendedBinding) {
        this.holder = extendedBinding;
    }

    @Override
    public final PagerView getPager() {
        return this.holder.pager;
    }

    @Override
    public final ViewGroup getContainer() {
        return this.holder.container;
    }

    @Override
    public final TuxTextView getPrimaryTextView() {
        return this.holder.primaryTextView;
    }

    @Override
    public final TuxButton getButton() {
        return this.holder.button;
    }

    @Override
    public final ConstraintLayout getContentLayout() {
        return this.holder.contentLayout;
    }

    @Override
    public final TuxTextView getSecondaryTextView() {
        return this.holder.secondaryTextView;
    }

    @Override
    public final LinearLayout getIndicatorLayout() {
        return this.holder.indicatorLayout;
    }

    @Override
    public final TuxTextView getTertiaryTextView() {
        return this.holder.tertiaryTextView;
    }

    @Override
    public final LoadingView9 getLoadingView() {
        return this.holder.loadingView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.holder.root;
    }
}
