/*
 * Scroll listener for a grid RecyclerView that works out which way the user swiped. When a drag
 * starts, it records the first child's adapter position and left offset. When scrolling goes idle,
 * it compares them and reports LEFT or RIGHT through the rights view's swipeCallback. The two
 * fields carry the drag start between calls and are reset after each comparison.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class GridScrollListener extends ScrollListenerBase {
   public final UserRightsView rightsView;
   /**
    * -1 means no drag start is recorded. Both fields are set together on drag and cleared together
    * on idle.
    */
   public int lastFirstLeft = -1;
   public int lastFirstPosition = -1;

   @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      // Layout managers other than GridLayoutManager and empty lists are ignored. State 1 is
      // dragging, 0 is idle, and 2 (settling) changes nothing.
      if (layoutManager instanceof GridLayoutManager && layoutManager != null) {
         if (recyclerView.getChildCount() <= 0) {
            return;
         }

         if (newState != 0) {
            if (newState == 1) {
               // Remember the first child's position and offset when dragging starts
               View firstChild = recyclerView.getChildAt(0);
               this.lastFirstPosition = recyclerView.getChildAdapterPosition(firstChild);
               this.lastFirstLeft = Math.abs(layoutManager.getDecoratedLeft(firstChild));
            }
         } else if (this.lastFirstPosition != -1 && this.lastFirstLeft != -1) {
            View firstChild = recyclerView.getChildAt(0);
            UserRightsView rightsView = this.rightsView;
            int position = recyclerView.getChildAdapterPosition(firstChild);
            int left = Math.abs(layoutManager.getDecoratedLeft(firstChild));
            int startPosition = this.lastFirstPosition;
            // A higher first position reports LEFT: start 3, end 5 gives LEFT. Equal positions
            // fall back to the offset, so left 10 growing to 40 also gives LEFT. No change in
            // either reports nothing.
            if (position > startPosition) {
               Function1 callback = rightsView.swipeCallback;
               if (callback != null) {
                  callback.invoke(UserRightItem3.LEFT);
               }
            } else if (position < startPosition) {
               Function1 callback = rightsView.swipeCallback;
               if (callback != null) {
                  callback.invoke(UserRightItem3.RIGHT);
               }
            } else {
               int startLeft = this.lastFirstLeft;
               if (left > startLeft) {
                  Function1 callback = rightsView.swipeCallback;
                  if (callback != null) {
                     callback.invoke(UserRightItem3.LEFT);
                  }
               } else if (left < startLeft) {
                  Function1 callback = rightsView.swipeCallback;
                  if (callback != null) {
                     callback.invoke(UserRightItem3.RIGHT);
                  }
               }
            }

            // Cleared so a later idle without a new drag makes no comparison.
            this.lastFirstPosition = -1;
            this.lastFirstLeft = -1;
            return;
         }
      }

   }

   public GridScrollListener(UserRightsView rightsView) {
      super();
      this.rightsView = rightsView;
   }
}
