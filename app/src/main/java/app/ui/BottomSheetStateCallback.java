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
      // Expanding on each drag means a drag cannot collapse or hide the sheet.
      if (state == BottomSheetBehavior.STATE_DRAGGING) {
         this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      }
   }
}
