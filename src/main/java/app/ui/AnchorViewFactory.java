/*
 * Builds an AnchorPanelView that fills the parent's width and wraps its height.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

public final class AnchorViewFactory {
   public static AnchorPanelView createView(Context context) {
      AnchorPanelView anchorPanelView = new AnchorPanelView(context);
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
      ViewAttachTracker.track(anchorPanelView);
      anchorPanelView.setLayoutParams(layoutParams);
      // A clickable view consumes taps, so they do not fall through to views beneath the panel.
      anchorPanelView.setClickable(true);
      return anchorPanelView;
   }
}
