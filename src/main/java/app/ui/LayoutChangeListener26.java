/*
 * Reacts to layout changes, with kind choosing the handler and target holding the object that kind
 * casts to. Kinds 0 and 3 unregister themselves first, so they run only on the first layout after
 * registration: kind 0 refreshes a favorites header and may scroll its list to the top, and kind 3
 * sets a gradient background. Kinds 1 and 2 run on every layout, using the new height (bottom
 * minus top) to set a data source's page index or to resize a fragment's body view. Other kinds do
 * nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.favorites.business.video.FavoriteVideoTabRootFragment;
import com.ss.android.ugc.aweme.poi.osp.component.PoiOrderSubmitNavBarAssem;
import com.ss.android.ugc.aweme.slash.page.SlashFragment;
import com.ss.android.ugc.profile.business.ur.editprofileassem.EditProfileAITheaterCellAssem;

public class LayoutChangeListener26
implements View.OnLayoutChangeListener {
    public final int kind;
    public Object target;
    public LayoutChangeListener26(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onLayoutChange(View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        switch (this.kind) {
            default: {
                return;
            }
            case 3: {
                LayoutChangeListener26.applyGradientBackground((LayoutChangeListener26)this, (View)view, (int)n, (int)n2, (int)n3, (int)n4, (int)n5, (int)n6, (int)n7, (int)n8);
                return;
            }
            case 2: {
                LayoutChangeListener26.resizeSlashBody((LayoutChangeListener26)this, (View)view, (int)n, (int)n2, (int)n3, (int)n4, (int)n5, (int)n6, (int)n7, (int)n8);
                return;
            }
            case 1: {
                LayoutChangeListener26.updatePoiPageIndex((LayoutChangeListener26)this, (View)view, (int)n, (int)n2, (int)n3, (int)n4, (int)n5, (int)n6, (int)n7, (int)n8);
                return;
            }
            case 0: 
        }
        LayoutChangeListener26.scrollListToTop((LayoutChangeListener26)this, (View)view, (int)n, (int)n2, (int)n3, (int)n4, (int)n5, (int)n6, (int)n7, (int)n8);
    }

    public static final void applyGradientBackground(LayoutChangeListener26 this$0, View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        // Removal comes first, so the listener is gone even when backgroundView is null and no
        // background is set.
        view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this$0);
        EditProfileAITheaterCellAssem editProfileAITheaterCellAssem = (EditProfileAITheaterCellAssem)this$0.target;
        View view2 = editProfileAITheaterCellAssem.backgroundView;
        if (view2 != null) {
            view2.setBackground(editProfileAITheaterCellAssem.createGradientBackground());
        }
    }

    public static final void resizeSlashBody(LayoutChangeListener26 this$0, View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        // new height of the laid-out view: bottom - top
        int n9 = n4 - n2;
        View view2 = ((SlashFragment)this$0.target).bodyView;
        if (view2 != null) {
            ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
            if (layoutParams != null) {
                // Comparing first keeps this from looping, since requestLayout triggers another
                // layout; e.g. top 100 and bottom 900 give 800, a body at 600 becomes 800, and the
                // next pass finds 800 equal and stops while the view keeps its height.
                if (n9 != layoutParams.height) {
                    layoutParams.height = n9;
                    View view3 = ((SlashFragment)this$0.target).bodyView;
                    if (view3 != null) {
                        view3.requestLayout();
                    }
                }
            }
        }
    }

    public static final void updatePoiPageIndex(LayoutChangeListener26 this$0, View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        PoiDataSource poiDataSource = PoiOrderSubmitExtsKt.getPoiDataSource((PoiOrderSubmitNavBarAssem)this$0.target);
        if (poiDataSource != null) {
            // The page index receives the view's pixel height, e.g. top 0 and bottom 120 set it to
            // 120; a missing data source skips the update.
            poiDataSource.setPageIndex(n4 - n2);
        }
    }

    public static final void scrollListToTop(LayoutChangeListener26 this$0, View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this$0);
        ((FavoriteVideoTabRootFragment)this$0.target).refreshHeaderPosition();
        ScrollContainer scrollContainer = ((FavoriteVideoTabRootFragment)this$0.target).getScrollContainer();
        // Scrolls only when a container exists and is not collapsed; a list view that is not a
        // RecyclerView is left where it is.
        if (scrollContainer != null && !scrollContainer.isCollapsed()) {
            View view2 = ((FavoriteVideoTabRootFragment)this$0.target).getListView();
            if (view2 instanceof RecyclerView) {
                ((RecyclerView)view2).scrollToPosition(0);
            }
        }
    }
}
