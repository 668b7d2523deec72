/*
 * Turns a gradient effect on or off for the bubble view of one item near the end of a RecyclerView
 * list. updateBottomGradient picks the item bottomOffset places before the last one, asks
 * targetPredicate whether it qualifies, then measures where that item sits against the padded
 * viewport. A target seen cut off at the bottom turns the gradient off and sets
 * gradientSuppressed, which keeps it off until the target position changes or stops qualifying; in
 * other cases the gradient is turned on. bubbleProvider maps a position to its BubbleView3, and
 * lastTargetPosition keeps the tracked position between calls.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class BottomItemGradientHelper {
   /**
    * Returns the bubble for an adapter position; a null provider or a null bubble leaves the
    * gradient as it is.
    */
   public Function1<? super Integer, BubbleView3> bubbleProvider;
   public RecyclerView recyclerView;
   /**
    * Set once the target has been seen partly below the viewport; while true, no call enables or
    * disables the gradient.
    */
   public boolean gradientSuppressed;
   /**
    * Position currently tracked, or -1 when there is none; each new target is compared with it to
    * detect a change.
    */
   public int lastTargetPosition = -1;
   /**
    * Decides whether the computed target position takes part; when null, the target is treated as
    * not qualifying.
    */
   public Function1<? super Integer, Boolean> targetPredicate;
   public final ScrollCallback7 layoutChangeListener = new ScrollCallback7(this, 5);
   /**
    * Distance of the target from the last item: with 5 items and the default of 1, the target is
    * position 3.
    */
   public int bottomOffset = 1;
   public final LayoutChangeHandler6 scrollListener = new LayoutChangeHandler6(this, 18);

   public final void updateBottomGradient() {
      RecyclerView view = this.recyclerView;
      if(view == null) {
         return;
      }

      RecyclerView.Adapter<?> adapter = view.getAdapter();
      if(adapter == null) {
         return;
      }

      int itemCount = adapter.getItemCount();
      // Needs more items than the offset, so the default of 1 requires at least two items; with
      // fewer, all state stays unchanged.
      if(itemCount <= this.bottomOffset) {
         return;
      }

      RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
      if(layoutManager instanceof LinearLayoutManager && layoutManager != null) {
         int target = itemCount - 1 - this.bottomOffset;
         Function1<? super Integer, Boolean> predicate = this.targetPredicate;
         if((predicate != null ? predicate.invoke(Integer.valueOf(target)).booleanValue() : false) && target != -1) {
            // A new target clears suppression, so its gradient is evaluated again from scratch.
            boolean changed = this.lastTargetPosition != target;
            this.lastTargetPosition = target;
            if(changed) {
               this.gradientSuppressed = false;
            }

            RecyclerView current = this.recyclerView;
            if(current != null) {
               // Where the target item sits relative to the padded visible area
               RecyclerView.LayoutManager currentManager = current.getLayoutManager();
               ScrollVisibility visibility;
               if(currentManager instanceof LinearLayoutManager) {
                  LinearLayoutManager manager = (LinearLayoutManager)currentManager;
                  if(manager != null) {
                     RecyclerView.Adapter<?> currentAdapter = current.getAdapter();
                     if(currentAdapter == null) {
                        visibility = ScrollVisibility.ABOVE_BOTTOM;
                     } else if(currentAdapter.getItemCount() <= 1) {
                        visibility = ScrollVisibility.ABOVE_BOTTOM;
                     } else {
                        // findViewByPosition returns null when the target is not laid out; the
                        // visible range then only tells whether it lies above the first visible
                        // item, and every other case is classed BELOW_BOTTOM.
                        View itemView = manager.findViewByPosition(target);
                        if(itemView == null) {
                           int firstVisible = manager.findFirstVisibleItemPosition();
                           int lastVisible = manager.findLastVisibleItemPosition();
                           visibility = target < firstVisible ? ScrollVisibility.ABOVE_TOP
                                 : target > lastVisible ? ScrollVisibility.BELOW_BOTTOM : ScrollVisibility.BELOW_BOTTOM;
                        } else {
                           int paddingTop = current.getPaddingTop();
                           // The viewport runs from the top padding to the height minus the bottom
                           // padding, and it is compared with the item's bounds including
                           // decorations and margins.
                           int visibleBottom = current.getHeight() - current.getPaddingBottom();
                           Rect rect = new Rect();
                           manager.getDecoratedBoundsWithMargins(itemView, rect);
                           int bottom = rect.bottom;
                           if(bottom <= paddingTop) {
                              visibility = ScrollVisibility.ABOVE_TOP;
                           } else {
                              int top = rect.top;
                              // Example: top padding 0, height 1000 and bottom padding 100 give
                              // visibleBottom 900; an item from 850 to 1050 starts inside but ends
                              // below, so it is PARTIAL_BOTTOM, as is an item taller than the
                              // viewport.
                              visibility = top >= visibleBottom ? ScrollVisibility.BELOW_BOTTOM
                                    : top >= paddingTop && bottom <= visibleBottom ? ScrollVisibility.FULLY_VISIBLE
                                    : top >= paddingTop && bottom > visibleBottom ? ScrollVisibility.PARTIAL_BOTTOM
                                    : top < paddingTop && bottom <= visibleBottom ? ScrollVisibility.ABOVE_BOTTOM
                                    : top < paddingTop && bottom > visibleBottom ? ScrollVisibility.PARTIAL_BOTTOM
                                    : ScrollVisibility.PARTIAL_BOTTOM;
                           }
                        }
                     }
                  } else {
                     visibility = ScrollVisibility.ABOVE_BOTTOM;
                  }
               } else {
                  visibility = ScrollVisibility.ABOVE_BOTTOM;
               }

               // Only PARTIAL_BOTTOM disables the gradient, and only the first time it is seen;
               // suppression is recorded even without a provider, and the method returns without
               // reaching the enabling step below.
               if(visibility == ScrollVisibility.PARTIAL_BOTTOM) {
                  if(!this.gradientSuppressed) {
                     this.gradientSuppressed = true;
                     int position = this.lastTargetPosition;
                     Function1<? super Integer, BubbleView3> provider = this.bubbleProvider;
                     if(provider != null) {
                        BubbleView3 bubble = provider.invoke(position);
                        if(bubble != null && bubble.enableGradientEffect) {
                           bubble.setEnableGradientEffect(false);
                        }
                        return;
                     }
                  }
                  return;
               }
            }

            // Reached for every other visibility, or when the view has gone: enables the gradient
            // unless suppressed, and only when it is currently off.
            if(!this.gradientSuppressed) {
               int position = this.lastTargetPosition;
               Function1<? super Integer, BubbleView3> provider = this.bubbleProvider;
               if(provider != null) {
                  BubbleView3 bubble = provider.invoke(position);
                  if(bubble != null && !bubble.enableGradientEffect) {
                     bubble.setEnableGradientEffect(true);
                     return;
                  }
               }
            }
         } else {
            // The target no longer qualifies: drop the tracked position, switch its bubble's
            // gradient off unless suppression already did, and reset suppression for the next
            // target.
            int previous = this.lastTargetPosition;
            if(previous != -1) {
               this.lastTargetPosition = -1;
               if(!this.gradientSuppressed) {
                  Function1<? super Integer, BubbleView3> provider = this.bubbleProvider;
                  if(provider != null) {
                     BubbleView3 bubble = provider.invoke(previous);
                     if(bubble != null && bubble.enableGradientEffect) {
                        bubble.setEnableGradientEffect(false);
                     }
                  }
               }

               this.gradientSuppressed = false;
               return;
            }
         }
         return;
      }
   }
}
