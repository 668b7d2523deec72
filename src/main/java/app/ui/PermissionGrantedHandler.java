/*
 * Handles the outcome of a media permission request for TakoMediaChooseView. It first matches the
 * sheet offset to whether the bottom sheet is expanded and refreshes draggability. It then checks
 * current access to set FULL_GRANTED, PARTIAL_GRANTED or DENIED. When reporting is on and the
 * result is GRANTED_AFTER_REQUEST, it reports which access the user chose.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoMediaChooseView;

import java.util.Map;

public final class PermissionGrantedHandler implements PermissionResultCallback {
   public final TakoMediaChooseView chooseView;
   public final boolean reportEnabled;
   public final Map<String, String> reportParams;

   public PermissionGrantedHandler(TakoMediaChooseView chooseView, boolean reportEnabled, Map<String, String> reportParams) {
      this.chooseView = chooseView;
      this.reportEnabled = reportEnabled;
      this.reportParams = reportParams;
   }

   @Override
   public final void onResult(MenuActionTarget result) {
      // A null holder falls back to offset 0, the same as any state that is not expanded.
      BottomSheetPeekController sheetHolder = this.chooseView.bottomSheetHolder;
      // 底部面板已展开（STATE_EXPANDED）时偏移为 1
      if (sheetHolder != null && sheetHolder.getBottomSheetBehavior().getState() == 3) {
         this.chooseView.updateSheetOffset(1.0F);
      } else {
         this.chooseView.updateSheetOffset(0.0F);
      }

      this.chooseView.updateDraggable();
      // Full access is checked first, so when both checks are true the state becomes FULL_GRANTED.
      boolean fullAccess = MediaPermissionChecker3.hasFullAccess();
      boolean partialAccess = MediaPermissionChecker3.hasUserSelectedOnlyAccess();
      if (fullAccess) {
         this.chooseView.getPhotoChooseViewModel().setPermissionState(PermissionState2.FULL_GRANTED);
      } else if (partialAccess) {
         this.chooseView.getPhotoChooseViewModel().setPermissionState(PermissionState2.PARTIAL_GRANTED);
      } else {
         this.chooseView.getPhotoChooseViewModel().setPermissionState(PermissionState2.DENIED);
      }

      // Other results update the state silently. The click type follows the same order as the
      // state above, so partial-only access gives click_limit_access and no access gives
      // click_not_allow.
      if (this.reportEnabled && result == MenuActionTarget.GRANTED_AFTER_REQUEST) {
         String clickType;
         if (fullAccess) {
            clickType = "click_full_access";
         } else if (partialAccess) {
            clickType = "click_limit_access";
         } else {
            clickType = "click_not_allow";
         }

         TikbotMobReporter.reportTakoDisclaimerResponse$default(TikbotMobReporter.INSTANCE, this.reportParams, clickType, (String)null, 12);
      }

   }
}
