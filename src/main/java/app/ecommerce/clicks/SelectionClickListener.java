/*
 * Handles taps on selectable items that know their own index. Type 0 reports the index and the
 * clicked view's tag to a ReviewFilterLayout listener. Types 1 and 2 switch the selected tab of a
 * MediaTabLayout or a SwitchTabView. The two tab handlers share one order: act only when the index
 * differs from the current selection, notify the click strategy, update the selection display,
 * then store the new index.
 */
package app.ecommerce.clicks;

import app.ui.MediaTabLayout;
import app.ui.ReviewFilterLayout;
import app.ui.SwitchTabView;
import app.ui.ThrottledClickListener7;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class SelectionClickListener extends ThrottledClickListener7 {
    public final int type;
    public int index;
    public Object owner;

    public SelectionClickListener(Object owner, int index, int type) {
        super(700L);
        this.type = type;
        this.owner = owner;
        this.index = index;
    }

    public static final void onReviewFilterClick(SelectionClickListener listener, View view) {
        if (view != null) {
            Function2 callback = ((ReviewFilterLayout) listener.owner).getListener();
            if (callback != null) {
                // The tag comes from the clicked view, not the owner, so the callback sees
                // whatever tag that view holds, or null if none was set.
                callback.invoke(listener.index, view.getTag());
            }
        }
    }

    public static final void onMediaTabClick(SelectionClickListener listener, View view) {
        if (view != null) {
            MediaTabLayout layout = (MediaTabLayout) listener.owner;
            // For example, with selectedIndex 2, tapping index 0 calls the strategy with 0, then
            // updateSelection(0, selectionMode), then sets selectedIndex to 0. Tapping index 0
            // again skips both calls.
            if (layout.selectedIndex != listener.index) {
                Function1<Integer, Unit> callback = layout.getClickStrategy();
                if (callback != null) {
                    callback.invoke(listener.index);
                }
                MediaTabLayout current = (MediaTabLayout) listener.owner;
                current.updateSelection(listener.index, current.selectionMode);
            }
            ((MediaTabLayout) listener.owner).selectedIndex = listener.index;
        }
    }

    public static final void onSwitchTabClick(SelectionClickListener listener, View view) {
        if (view != null) {
            SwitchTabView tabView = (SwitchTabView) listener.owner;
            if (tabView.selectedTab != listener.index) {
                Function1<Integer, Unit> callback = tabView.getClickStrategy();
                if (callback != null) {
                    callback.invoke(listener.index);
                }
                SwitchTabView current = (SwitchTabView) listener.owner;
                current.updateSelection(listener.index, current.selectionMode);
            }
            ((SwitchTabView) listener.owner).selectedTab = listener.index;
        }
    }

    // Dispatches to the handler chosen by type.
    @Override
    public final void onThrottledClick(View view) {
         switch (this.type) {
            case 0:
              onReviewFilterClick(this, view);
              return;
            case 1:
              onMediaTabClick(this, view);
              return;
            case 2:
              onSwitchTabClick(this, view);
              return;
            default:
              super.onThrottledClick(view);
        }
    }
}
