/*
 * Animator listener for a portrait-to-landscape transition over two views and a container. At
 * start it makes all three visible; at end it clears the two views' left and right padding, zeroes
 * the start margin of the shared margin params and applies them to the container. Both callbacks
 * log the two views' visibility values.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class PortraitToLandscapeListener extends AnimatorListenerAdapter {
   public final View firstView;
   public final View secondView;
   /**
    * The same params object is changed and reapplied at the end, so its top, end and bottom
    * margins stay as the caller set them.
    */
   public final ViewGroup.MarginLayoutParams marginParams;
   public final View container;

   public PortraitToLandscapeListener(View firstView, View secondView, ViewGroup.MarginLayoutParams marginParams, View container) {
      super();
      this.firstView = firstView;
      this.secondView = secondView;
      this.marginParams = marginParams;
      this.container = container;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      super.onAnimationEnd(animation);
      View view = this.firstView;
      // Top and bottom padding are read back and passed in unchanged, so only left and right
      // become 0.
      view.setPadding(0, view.getPaddingTop(), 0, this.firstView.getPaddingBottom());
      view = this.secondView;
      view.setPadding(0, view.getPaddingTop(), 0, this.secondView.getPaddingBottom());
      this.marginParams.setMarginStart(0);
      ViewUtils5.setMarginParams(this.container, this.marginParams);
      // The log records visibility after the end state has been applied.
      StringBuilder builder = StringBuilderUtils.newBuilder().append("screenView.visibility=");
      builder.append(this.secondView.getVisibility());
      builder.append(", screenView.visibility=");
      builder.append(this.firstView.getVisibility());
      Logger26.info("Portrait2LandscapeAnimationEnd", StringBuilderUtils.build(builder));
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      super.onAnimationStart(animation);
      // The views are shown before the first frame so the transition is
      // visible.
      ViewUtils5.setVisibility(View.VISIBLE, this.firstView);
      ViewUtils5.setVisibility(View.VISIBLE, this.secondView);
      ViewUtils5.setVisibility(View.VISIBLE, this.container);
      StringBuilder builder = StringBuilderUtils.newBuilder().append("screenView.visibility=");
      builder.append(this.secondView.getVisibility());
      builder.append(", screenView.visibility=");
      builder.append(this.firstView.getVisibility());
      Logger26.info("Portrait2LandscapeAnimationStart", StringBuilderUtils.build(builder));
   }
}
