/*
 * Bottom sheet callback for TakoMediaChooseView. Slide offsets are passed straight to the view's
 * sheet offset. When the sheet settles expanded or collapsed, the template list view model's sheet
 * state is updated, and a slide report is sent if a drag came first. hasRequested is set when
 * dragging starts and is checked when the sheet settles.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoMediaChooseView;

public final class BottomSheetStateCallback2 extends PoiSheetBottomCallbackBase {
   public final TakoMediaChooseView chooseView;
   /**
    * True once a drag has started, until the sheet next settles expanded.
    */
   public boolean hasRequested;

   public BottomSheetStateCallback2(TakoMediaChooseView chooseView) {
      this.chooseView = chooseView;
   }

   @Override
   public final void onSlide(View bottomSheet, float slideOffset) {
      this.chooseView.updateSheetOffset(slideOffset);
   }

   @Override
   public final void onStateChanged(int newState, View bottomSheet) {
      // 1 拖动中，3 展开，4 收起
      if (newState != 1) {
         // States other than 1, 3 and 4 (for example settling) change nothing.
         if (newState != 3) {
            if (newState == 4) {
               // After a collapse hasRequested stays true, so a later expand reports again even
               // without a new drag.
               if (this.hasRequested) {
                  this.chooseView.getPhotoChooseViewModel().reportSlide();
               }

               this.chooseView.getTemplateListViewModel3().setSheetState(8);
            }
         } else {
            if (this.hasRequested) {
               this.chooseView.getPhotoChooseViewModel().reportSlide();
            }

            this.chooseView.getTemplateListViewModel3().setSheetState(4);
            // Cleared only here, so a collapse that follows an expand without a new drag sends no
            // report.
            this.hasRequested = false;
         }
      } else {
         this.hasRequested = true;
      }

   }
}
