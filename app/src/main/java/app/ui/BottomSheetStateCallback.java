package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback extends SheetCallback {
   public final BottomSheetBehavior<View> behavior;

   public BottomSheetStateCallback(BottomSheetBehavior<View> behavior) {
      super();
      this.behavior = behavior;
   }

   /**
    * Slide offsets are ignored; only state changes matter.
    */
   @Override
   public final void onSlide(View content, float offset) {
   }

   // Keeps the sheet expanded as soon as the user starts dragging it
   @Override
   public final void onStateChanged(int state, View content) {
      // State 1 is STATE_DRAGGING and 3 is STATE_EXPANDED, so a drag cannot collapse or hide the
      // sheet.
      if (state == 1) {
         this.behavior.setState(3);
      }
   }
}
