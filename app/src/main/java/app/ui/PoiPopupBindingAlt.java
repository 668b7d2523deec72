/*
 * Holds nine view references for one view hierarchy, each final and set once by the constructor;
 * getRoot hands rootLayout to callers that use the RootViewProvider contract.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;

public final class PoiPopupBindingAlt implements RootViewProvider {
    public final ConstraintLayout rootLayout;
    public final TuxIconView iconView;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final FrameLayout centerContainer;
    public final FrameLayout bottomContainer;
    public final ConstraintLayout startLayout;
    public final TuxIconView rightIconView;
    public final FrameLayout imageContainer;

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Arguments are stored in parameter order with no null checks, so a null argument stays null
     * in its field and fails only when a caller dereferences it; two FrameLayout arguments passed
     * in swapped order also compile without any warning.
     */
    public PoiPopupBindingAlt(
            ConstraintLayout rootLayout,
            TuxIconView iconView,
            FrameLayout leftContainer,
            FrameLayout rightContainer,
            FrameLayout centerContainer,
            FrameLayout bottomContainer,
            ConstraintLayout startLayout,
            TuxIconView rightIconView,
            FrameLayout imageContainer) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.centerContainer = centerContainer;
        this.bottomContainer = bottomContainer;
        this.startLayout = startLayout;
        this.rightIconView = rightIconView;
        this.imageContainer = imageContainer;
    }
}
