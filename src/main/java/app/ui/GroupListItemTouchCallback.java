/*
 * Drives drag-to-reorder for cells in the group list. A cell can move only while its assem is
 * marked prepared. onMove swaps items in the PowerList's backing list and notifies the adapter.
 * onChildDraw posts scroll runnables to the scroll view while a dragged item is near either edge.
 * clearView clears the prepared flag and pushes the reordered GroupItem list to
 * GroupListViewModel. Both swipe and long-press drag report false.
 */
package app.ui;

import Y.ScrollRunnable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.publicgroup.view.GroupAssemCell;
import com.ss.android.ugc.aweme.publicgroup.view.GroupCell;
import com.ss.android.ugc.aweme.publicgroup.vm.GroupListViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupListItemTouchCallback extends ItemTouchCallbackBase {
    public final GroupListViewModel model;
    public final ObservableScrollView2 scrollView;

  public GroupListItemTouchCallback(GroupListViewModel model, ObservableScrollView2 scrollView) {
    this.model = model;
    this.scrollView = scrollView;
  }

  @Override
  public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    // Resetting prepared on group cells blocks further moves of that cell until it is prepared
    // again, because getMovementFlags checks this flag.
    if (viewHolder instanceof GroupCell) {
        ((GroupAssemCell) ((AssemPowerCell) viewHolder).getAssem()).prepared = false;
        if (recyclerView instanceof PowerList) {
            // The list is read after the drag ends, so it already holds the order produced by the
            // onMove swaps.
            List<DiffItem2> items = ((PowerList) recyclerView).getListItems();
            GroupListViewModel model = this.model;
            List<GroupItem> newItems = ((GroupAssemState) model.getState()).groupList.items;
            boolean hasMore = ((GroupAssemState) model.getState()).hasMore;
            // Non-GroupItem entries are dropped, so only group rows reach updateState, in their
            // current list order.
            ArrayList diffItemList = new ArrayList<>();
            for (Object obj : items) {
                if (obj instanceof GroupItem) {
                    diffItemList.add(obj);
                }
            }
            // Sends the reordered items together with the state's existing items and hasMore flag.
            model.updateState(diffItemList, newItems, hasMore, null);
        }
    }
  }

  @Override
  public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    boolean isPrepared = false;
    if (viewHolder instanceof GroupCell) {
        isPrepared = ((GroupAssemCell) ((AssemPowerCell) viewHolder).getAssem()).prepared;
    }

    // Unprepared cells and holders that are not group cells return 0, so they cannot be dragged.
    if (isPrepared) {
        return ItemTouchCallbackBase.makeMovementFlags(3, 0);
    } else {
        return 0;
    }
  }

  @Override
  public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
    int from = viewHolder.getBindingAdapterPosition();
    int to = viewHolder2.getBindingAdapterPosition();
    // A negative binding position, such as RecyclerView's NO_POSITION (-1) for a holder that is
    // not bound, refuses the move.
    if (from < 0 || to < 0) {
      return false;
    }
    if (recyclerView instanceof PowerList) {
      PowerList powerList = (PowerList) recyclerView;

      // The backing list changes before notifyItemMoved, so the adapter is told about a list that
      // already matches; for example, from 2 to 3 swaps entries 2 and 3. A recycler that is not a
      // PowerList still returns true without changing any data.
      Collections.swap(powerList.getListItems(), from, to);

      RecyclerAdapter adapter = powerList.getAdapter();
      if (adapter != null) {
        adapter.notifyItemMoved(from, to);
      }


    }
    return true;
  }

  @Override
  public final void onSelectedChanged() {}

  @Override
  public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    // Auto-scroll runs only while actionState is 2 and the item is still being held.
    if (actionState == 2 && isCurrentlyActive) {

      View itemView = viewHolder.itemView;

      Rect recyclerRect = new Rect();
      recyclerView.getGlobalVisibleRect(recyclerRect);

      Rect itemRect = new Rect();
      itemView.getGlobalVisibleRect(itemRect);

      // An empty visible rect, as when the list or item is off screen, skips scrolling.
      if (recyclerRect.isEmpty() || itemRect.isEmpty()) return;

      // Auto-scroll when the dragged item enters the top or bottom 10% of the list
      int threshold = (int) (recyclerRect.height() * 0.1);
      // For example, a list spanning 200 to 1200 has height 1000 and threshold 100, giving
      // boundaries 300 and 1100. The int cast truncates, so a height of 95 gives a threshold of 9.
      int topBoundary = recyclerRect.top + threshold;
      int bottomBoundary = recyclerRect.bottom - threshold;

      // The top check wins: an item tall enough to cross both boundaries only posts the runnable
      // built with 36.
      if (itemRect.top < topBoundary) {
        // Each onChildDraw call made while the item is inside a zone posts another runnable to the
        // scroll view.
        HandlerHook.viewPost(
                this.scrollView,
                new ScrollRunnable(this, 36)
        );
      } else if (itemRect.bottom > bottomBoundary) {
        HandlerHook.viewPost(
                this.scrollView,
                new ScrollRunnable(this, 37)
        );
      }
    }
  }

  @Override
  public final boolean isItemViewSwipeEnabled() {
    return false;
  }

  @Override
  public final boolean isLongPressDragEnabled() {
    return false;
  }
}
