/*
 * Finishes a board view's flip transition. When the flip animator ends, it starts the current
 * rolling label with the stored delay and data, clears its vertical offset and hides the flip
 * view. A cancel only logs.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import java.util.List;

public final class FlipAnimatorListener extends AnimationListenerBase {
   public final BoardGeniusView board;
   public final long delay;
   public final List<BoardDataNew> dataList;
   public FlipAnimatorListener(BoardGeniusView board, List<BoardDataNew> dataList, long delay) {
      this.board = board;
      this.dataList = dataList;
      this.delay = delay;
   }

   /**
    * Android's Animator calls onAnimationEnd after onAnimationCancel, so a cancelled flip still
    * runs the cleanup below.
    */
   @Override
   public final void onAnimationCancel(Animator animator) {
      GeniusViewUtils.logDebug(this.board, "startFlipping animation cancel");
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      RollingBoardView label = this.board.currentLabel;
      label.startRolling(true, true, this.delay, this.dataList);
      View labelView = this.board.currentLabel;
      ViewAttachTracker.detach(labelView);
      labelView.setTranslationY(0.0F);
      View flipView = this.board.flipView;
      int visibility = flipView.getVisibility();
      // 8 is View.GONE; the old and new visibility are both passed on so the attach info can be
      // recomputed.
      flipView.setVisibility(8);
      AttachInfoRecomputeHelper.recomputeVisibility(visibility, 8, flipView);
   }
}
