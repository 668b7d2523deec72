/*
 * Horizontal linear layout manager whose programmatic smooth scrolls go through
 * CenterSmoothScroller6, so the requested item ends up centred and arrives at that scroller's
 * slower speed.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
   public SmoothScrollLinearLayoutManager(Context context) {
      super(context);
      // Orientation is forced to horizontal at construction, whatever the caller sets up later.
      this.setOrientation(LinearLayoutManager.HORIZONTAL);
   }

   @Override
   public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
      // A new scroller is built on every call, and its target must be set before
      // startSmoothScroll.
      RecyclerView.SmoothScroller scroller = new CenterSmoothScroller6(recyclerView.getContext());
      scroller.setTargetPosition(position);
      this.startSmoothScroll(scroller);
   }
}
