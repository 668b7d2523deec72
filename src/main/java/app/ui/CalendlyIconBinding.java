/*
 * View binding that pairs a ConstraintLayout root with its LiveIconView.
 * CalendlyBottomBindingFactory builds it after the required child views are verified, and getRoot
 * returns the layout.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public final class CalendlyIconBinding implements PoiViewBinding {
    public final ConstraintLayout rootLayout;
    public final LiveIconView icon;

    public CalendlyIconBinding(ConstraintLayout layout, LiveIconView view) {
        this.rootLayout = layout;
        this.icon = view;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
