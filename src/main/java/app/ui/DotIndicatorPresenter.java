/*
 * Abstract controller for a paged dot indicator that reads dotCount and realPos from a
 * BottomBarView and turns a page change into one of three subclass actions. When the dots fit
 * within getVisibleLimit, a one-step move shifts the dots; with more dots, a one-step move slides
 * the dot; any larger jump goes to updateDot.
 */
package app.ui;

public abstract class DotIndicatorPresenter {
   public final BottomBarView bottomBarView;
   public boolean pendingUpdate;

   public DotIndicatorPresenter(BottomBarView bottomBarView) {
      this.bottomBarView = bottomBarView;
   }

   public abstract float getItemWidth();

   public abstract int getMaxDots();

   public abstract int getVisibleLimit();

   public abstract DotAnimator getDotAnimator();

   public abstract int getCurrentPosition();

   public abstract void updateDot(int position);

   public abstract void moveLeftDot();

   public abstract void moveRightDot();

   public abstract void applyPadding();

   /**
    * realPos is read but not updated here, so it must still hold the previous page when this runs;
    * a position equal to realPos has distance 0 and goes to updateDot.
    */
   public void onPageSelected(int position) {
      if (this.bottomBarView.dotCount <= this.getVisibleLimit()) {
         if (Math.abs(position - this.bottomBarView.realPos) == 1) {
            if (position > this.bottomBarView.realPos) {
               this.shiftRight();
            } else {
               this.shiftLeft();
            }
         } else {
            this.updateDot(position);
         }
      } else if (Math.abs(position - this.bottomBarView.realPos) == 1) {
         if (position > this.bottomBarView.realPos) {
            this.moveRightDot();
         } else {
            this.moveLeftDot();
         }
      } else {
         this.updateDot(position);
      }
   }

   public void onOffsetChanged(float offset) {
   }

   public abstract void fadeInDot(int position, long delay);

   public abstract void fadeOutDot(int position, long delay);

   public abstract void shiftLeft();

   public abstract void shiftRight();
}
