/*
 * View binding for a ConstraintLayout root with an icon and two TitleTextViews, built by
 * CalendlyTitleBindingFactory. Its final fields are set once in the constructor, and getRoot
 * returns the layout rather than any child.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public final class CalendlyTitleBinding implements PoiViewBinding {
    public final ConstraintLayout layout;
    public final LiveIconView icon;
    public final TitleTextView startText;
    public final TitleTextView endText;

    public CalendlyTitleBinding(ConstraintLayout layout, LiveIconView view, TitleTextView startText, TitleTextView endText) {
        this.layout = layout;
        this.icon = view;
        this.startText = startText;
        this.endText = endText;
    }

    @Override
    public final View getRoot() {
        return this.layout;
    }

}
