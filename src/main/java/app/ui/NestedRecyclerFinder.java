/*
 * Finds the RecyclerView nested in the current page of a _15A9 pager. It takes the pager's first
 * child as a RecyclerView, looks up the view holder at the pager's current item, and returns that
 * holder's item view if it is itself a RecyclerView.
 */
package app.ui;

import X._15A9;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedRecyclerFinder extends TrackMoveController {
  public final PageExposureListener pageCallback = new PageExposureListener(this);

  @Override
  public final RecyclerView findRecyclerView(View view) {
    _15A9 pager = (_15A9) view;
    View childAt = pager.getChildAt(0);
    // Stays null if the first child is missing or not a RecyclerView, if no holder is bound at
    // that position, or if the item view is another type.
    RecyclerView result = null;
    if (childAt != null) {
      RecyclerView.ViewHolder viewHolder = null;
      RecyclerView recyclerView = childAt instanceof RecyclerView ? (RecyclerView) childAt : null;
      if (recyclerView != null) {
        viewHolder = recyclerView.findViewHolderForAdapterPosition(pager.getCurrentItem());
      }
      View itemView = viewHolder != null ? viewHolder.itemView : null;
      if (itemView instanceof RecyclerView) {
        result = (RecyclerView) itemView;
      }
    }
    return result;
  }

  @Override
  public final int getCurrentIndex(View view) {
    _15A9 pager = (_15A9) view;
    // A null pager reports index 0.
    if (pager != null) {
      return pager.getCurrentItem();
    }
    return 0;
  }
}
