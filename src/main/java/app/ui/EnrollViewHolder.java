/*
 * Holds the views of the enrollment bottom sheet, set once in the constructor and never
 * reassigned. It exposes the coordinator root through RootViewProvider. EnrollBottomSheetCallback
 * reads dimView from it to fade the background.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.navigation.TuxNavBar;
import com.bytedance.tux.widget.RadiusLayout;

public final class EnrollViewHolder implements RootViewProvider {

    public final CoordinatorParent root;
    /**
     * An overlay whose alpha the bottom-sheet callback drives from 0 when hidden to 1 when
     * expanded.
     */
    public final View dimView;
    /**
     * A rounded container that presumably hosts the sheet content.
     */
    public final RadiusLayout sheetContainer;
    public final HeaderButton headerView;
    public final ImageView closeIcon;
    public final LinearLayout leftPanel;
    public final LinearLayout centerPanel;
    public final LinearLayout rightPanel;
    public final LinearLayout bottomPanel;
    public final ContentView contentView;
    public final TuxNavBar navBar;
    public final ObservableScrollView contentPanel;
    public final TuxTextView titleView;

    /**
     * The constructor assigns every argument unchanged. It checks none of them for null, so
     * callers must pass views that exist.
     */
    public EnrollViewHolder(CoordinatorParent root, View dimView, RadiusLayout sheetContainer,
                            HeaderButton headerView, ImageView closeIcon, LinearLayout leftPanel,
                            LinearLayout centerPanel, LinearLayout rightPanel, LinearLayout bottomPanel,
                            ContentView contentView, TuxNavBar navBar,
                            ObservableScrollView contentPanel, TuxTextView titleView) {
        this.root = root;
        this.dimView = dimView;
        this.sheetContainer = sheetContainer;
        this.headerView = headerView;
        this.closeIcon = closeIcon;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
        this.contentView = contentView;
        this.navBar = navBar;
        this.contentPanel = contentPanel;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        // Returns the coordinator parent, the top of this view tree.
        return root;
    }
}
