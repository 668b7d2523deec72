/*
 * Holds twelve final view references, among them a PoiChipsLayout, two icon views and two extra
 * ConstraintLayouts. The constructor assigns every field once, and getRoot returns rootLayout to
 * RootViewProvider callers.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;

public final class PoiPopupBinding implements RootViewProvider {
    public final ConstraintLayout rootLayout;
    /**
     * view is typed only as View, so callers must cast it before making any subtype-specific call.
     */
    public final View view;
    public final TuxIconView leftIconView;
    public final FrameLayout leftContainer;
    public final PoiChipsLayout chipsLayout;
    public final FrameLayout centerContainer;
    public final FrameLayout bottomContainer;
    public final FrameLayout endContainer;
    public final ConstraintLayout startLayout;
    public final ConstraintLayout endLayout;
    public final TuxIconView rightIconView;
    public final FrameLayout imageContainer;

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Takes the twelve views in field order and stores each without checks; views of the same type
     * can be swapped without a compile error, for example leftContainer and centerContainer.
     */
    public PoiPopupBinding(
            ConstraintLayout rootLayout,
            View view,
            TuxIconView leftIconView,
            FrameLayout leftContainer,
            PoiChipsLayout chipsLayout,
            FrameLayout centerContainer,
            FrameLayout bottomContainer,
            FrameLayout endContainer,
            ConstraintLayout startLayout,
            ConstraintLayout endLayout,
            TuxIconView rightIconView,
            FrameLayout imageContainer) {
        this.rootLayout = rootLayout;
        this.view = view;
        this.leftIconView = leftIconView;
        this.leftContainer = leftContainer;
        this.chipsLayout = chipsLayout;
        this.centerContainer = centerContainer;
        this.bottomContainer = bottomContainer;
        this.endContainer = endContainer;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.rightIconView = rightIconView;
        this.imageContainer = imageContainer;
    }
}
