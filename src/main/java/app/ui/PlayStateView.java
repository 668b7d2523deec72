/*
 * A view group whose state is one of PLAY, PAUSE or LOADING. The state is set through setState and
 * read through getState, and the class also has a rotate animation accessor and its own measure
 * and layout passes.
 */
package app.ui;

import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

public final class PlayStateView extends ViewGroup {
   private final RotateAnimation getRotateAnim() {
      throw null;
   }

   public final PlayState2 getState() {
      throw null;
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      this.getPaddingLeft();
      this.getPaddingTop();
      throw null;
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      int height = MeasureSpec.getSize(heightMeasureSpec);
      int paddingLeft = this.getPaddingLeft();
      int paddingRight = this.getPaddingRight();
      int paddingTop = this.getPaddingTop();
      int paddingBottom = this.getPaddingBottom();
      // 1073741824 is MeasureSpec.EXACTLY. Padding is taken off each axis: for example, a 200px
      // width with 10px padding on each side leaves an exact 180px.
      MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight, 1073741824);
      MeasureSpec.makeMeasureSpec(height - paddingTop - paddingBottom, 1073741824);
      throw null;
   }

   public final void setState(PlayState2 state) {
      // Any state other than the three listed throws NoWhenBranchException.
      switch(state) {
      case PLAY:
      case PAUSE:
      case LOADING:
         throw null;
      default:
         throw new NoWhenBranchException();
      }
   }

   protected PlayStateView() {
      super(null);
   }
}
