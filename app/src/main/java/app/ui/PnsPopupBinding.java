/*
 * Groups the views of a popup layout: a root ConstraintLayout, a LinearLayout for content, and six
 * FrameLayouts. getRoot returns the root, so the binding works wherever a RootViewProvider is
 * expected.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PnsPopupBinding implements RootViewProvider {
   public final LinearLayout contentLayout;
   public final FrameLayout bottomFrame;
   public final FrameLayout centerFrame;
   public final FrameLayout topFrame;
   public final FrameLayout startFrame;
   public final FrameLayout endFrame;
   public final ConstraintLayout rootLayout;
   public final FrameLayout extraFrame;

   @Override
   public View getRoot() {
      return rootLayout;
   }

   /**
    * Parameter order differs from field order: root, content, then top, bottom, center, start,
    * end, extra, so callers must pass the frames in exactly this sequence.
    */
   public PnsPopupBinding(ConstraintLayout root, LinearLayout content, FrameLayout top, FrameLayout bottom, FrameLayout center, FrameLayout start, FrameLayout end, FrameLayout extra) {
      this.rootLayout = root;
      this.contentLayout = content;
      this.topFrame = top;
      this.bottomFrame = bottom;
      this.centerFrame = center;
      this.startFrame = start;
      this.endFrame = end;
      this.extraFrame = extra;
   }
}
