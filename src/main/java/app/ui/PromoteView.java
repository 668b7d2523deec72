/*
 * Abstract base for promote tip views. Subclasses bind a config and handle dismissal, while
 * attachTo places the view in a FrameLayout at the anchor's screen height. isShowing means
 * VISIBLE, and setSubtitle does nothing unless overridden.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

public abstract class PromoteView extends ConstraintLayout {
   public PromoteView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   public abstract void bindPromote(PromoteConfig2 config, View anchor);

   public void setSubtitle(String subtitle) {
   }

   public abstract void setPromoteDismissed(Function0 callback, boolean animated);

   public boolean isShowing() {
      return this.getVisibility() == 0;
   }

   public void attachTo(ViewGroup container, PromoteConfig2 config, View anchor) {
      // A container that is not a FrameLayout gets a new match-parent FrameLayout inserted at
      // index 0, and the tip goes into that frame instead.
      if (!(container instanceof FrameLayout)) {
         ViewGroup frame = new FrameLayout(anchor.getContext());
         container.addView(frame, 0, new ViewGroup.LayoutParams(-1, -1));
         container = frame;
      }

      int[] location = new int[2];
      anchor.getLocationOnScreen(location);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
      // Gravity END with wrap-content size. The top margin is the anchor's on-screen y, and NORMAL
      // style adds its translationY, so y 300 with translation -20 gives 280.
      params.gravity = 8388613;
      int topMargin = params.topMargin = location[1];
      if (config.promoteStyle == PromoteStyle.NORMAL) {
         params.topMargin = topMargin + (int) anchor.getTranslationY();
      }

      if (this.getParent() == null) {
         // BELOW_ICON inserts the tip at index 0, beneath its siblings in default drawing order,
         // while other positions append it. A view that already has a parent only gets the new
         // params after ViewAttachTracker.detach.
         if (config.promoteAnchorPosition == GuideIconPosition.BELOW_ICON) {
            container.addView(this, 0, params);
         } else {
            container.addView(this, params);
         }
      } else {
         ViewAttachTracker.detach(this);
         this.setLayoutParams(params);
      }

   }
}
