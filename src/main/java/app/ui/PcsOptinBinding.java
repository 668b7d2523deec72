/*
 * Data-binding base for the opt-in layout that holds the toolbar, content view, bottom bar,
 * footer, overlay and content container, each assigned once in the constructor with no observable
 * local fields.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PcsOptinBinding extends ViewDataBinding {
    public final BottomBarHolder bottomBar;
    public final FrameLayout contentContainer;
    public final View contentView;
    public final FrameLayout footer;
    public final OverlayHolder overlayContainer;
    public final FifteenElHolder toolbar;

    /**
     * The argument order differs from the field order: toolbar, content view, bottom bar, footer
     * frame, overlay, then content container frame.
     */
    public PcsOptinBinding(Object obj, View view, FifteenElHolder elHolder, View view2, BottomBarHolder bottomBarHolder, FrameLayout frameLayout, OverlayHolder overlayHolder, FrameLayout frameLayout2) {
        super(obj, view, 0);
        this.toolbar = elHolder;
        this.contentView = view2;
        this.bottomBar = bottomBarHolder;
        this.footer = frameLayout;
        this.overlayContainer = overlayHolder;
        this.contentContainer = frameLayout2;
    }
}
