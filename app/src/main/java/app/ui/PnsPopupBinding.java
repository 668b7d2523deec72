package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the popup layout's views, and getRoot exposes the ConstraintLayout.
 */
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
    * Arguments come in the order root, content, top, bottom, center, start, end, extra, which
    * differs from the field order. Passing frames in another order binds the wrong views without
    * any error.
    */
   public PnsPopupBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6) {
      this.rootLayout = constraintLayout;
      this.contentLayout = linearLayout;
      this.topFrame = frameLayout;
      this.bottomFrame = frameLayout2;
      this.centerFrame = frameLayout3;
      this.startFrame = frameLayout4;
      this.endFrame = frameLayout5;
      this.extraFrame = frameLayout6;
   }
}
