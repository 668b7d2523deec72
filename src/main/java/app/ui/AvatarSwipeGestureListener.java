/*
 * Turns gestures on the avatar creation screen into page changes on the fragment's pager. A
 * horizontal fling moves one page back or forward, clamped to the page count held in the
 * fragment's view model. A single tap near the left or right edge of the pager, outside a top and
 * bottom margin, steps one page back or forward. Both paths move the pager through the fragment's
 * viewHolder.layoutConfig.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment;

import java.util.List;

public final class AvatarSwipeGestureListener extends GestureListenerBase {
   public final StoryThoughtAvatarCreationFragment fragment;

   public AvatarSwipeGestureListener(StoryThoughtAvatarCreationFragment var1) {
      super();
      this.fragment = var1;
   }

   @Override
   public final boolean onDown(MotionEvent var1) {
      return true;
   }

   /**
    * Both motion events are needed to measure the swipe; if either is null the call goes to the
    * base class with the original arguments.
    */
   @Override
   public final boolean onFling(MotionEvent var1, MotionEvent var2, float var3, float var4) {
      if (var1 != null && var2 != null) {
         // var4 is reused to hold the horizontal travel (end X minus start X), so the incoming
         // vertical velocity is no longer used after this line.
         var4 = var2.getX() - var1.getX();
         // A fling counts only when both the horizontal distance and the horizontal velocity
         // exceed 100 in magnitude; otherwise false is returned and the gesture is left unhandled.
         if (Math.abs(var4) > 100.0F && Math.abs(var3) > 100.0F) {
            Integer var11 = (Integer)this.fragment.getViewModel().currentPage.getValue();
            int var7;
            if (var11 != null) {
               var7 = var11;
            } else {
               var7 = 0;
            }

            List var12 = (List)this.fragment.getViewModel().pages.getValue();
            int var8;
            if (var12 != null) {
               var8 = var12.size();
            } else {
               var8 = 0;
            }

            // Positive travel (a rightward swipe) goes to the previous page, and negative travel
            // goes to the next one. For example, with current page 2 and 3 pages, a leftward swipe
            // gives 3, which the clamp to 0..2 brings back to 2.
            if (var4 > 0.0F) {
               var7 += -1;
            } else {
               ++var7;
            }

            CreationViewHolder var13 = this.fragment.viewHolder;
            if (var13 != null) {
               PagerView var9 = var13.layoutConfig;
               if (var9 != null) {
                  var9.setCurrentItem(MathUtils4.clamp(var7, 0, var8 - 1), true);
               }
            }

            // The fling is reported as handled even when the view holder or pager is null and no
            // page change happens.
            return true;
         }

         return false;
      } else {
         return super.onFling(var1, var2, var3, var4);
      }
   }

   @Override
   public final boolean onSingleTapUp(MotionEvent var1) {
      if (var1 == null) {
         return super.onSingleTapUp(var1);
      } else {
         CreationViewHolder var7 = this.fragment.viewHolder;
         if (var7 == null) {
            return false;
         } else {
            // The pager's on-screen position is compared with the event's raw coordinates, so both
            // are in screen space.
            int[] var8 = new int[2];
            var7.layoutConfig.getLocationOnScreen(var8);
            int var2 = var8[0];
            int var3 = var7.layoutConfig.getWidth();
            int var4 = var8[1];
            int var5 = var7.layoutConfig.getHeight();
            int var6 = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(40));
            int var9 = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(100));
            // Taps within var6 of the pager's top or bottom edge are ignored and never change the
            // page.
            if (var1.getRawY() < (float)(var4 + var6) || var1.getRawY() > (float)(var4 + var5 - var6)) {
               return false;
            } else if (var1.getRawX() < (float)(var2 + var9) && var7.layoutConfig.getCurrentItem() > 0) {
               var7.layoutConfig.setCurrentItem(var7.layoutConfig.getCurrentItem() - 1, true);
               return true;
            } else {
               // With the same numbers, a tap at rawX 900 passes the check (900 > 780). The
               // forward limit comes from the adapter's item count, where a null adapter counts as
               // 0, and not from the view model's pages.
               if (var1.getRawX() > (float)(var2 + var3 - var9)) {
                  var2 = var7.layoutConfig.getCurrentItem();
                  RecyclerAdapter var10 = var7.layoutConfig.getAdapter();
                  if (var2 < (var10 != null ? var10.getItemCount() : 0) - 1) {
                     var7.layoutConfig.setCurrentItem(var7.layoutConfig.getCurrentItem() + 1, true);
                     return true;
                  }
               }

               return false;
            }
         }
      }
   }
}
