/*
 * Variant of the inbox guide popup built on GlobalStandardPopupTask, under the same popup key and
 * priority 500. createSheet2 only builds and returns the TuxSheet holding guideView and does not
 * show it. onShow sends the shown notifications separately.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;

@PopupKey("inbox_guide_user_out_push")
public final class InboxGuideSheetTask extends GlobalStandardPopupTask {
   public final HostActivity host;
   public final PushUserGuidePopupView guideView;
   public final PushListener eventChannel;
   public final PushAckCallback popupCallback;
   public final int priority;

   @Override
   public final void onShow() {
      // The guide view is notified before the optional ack callback, which is skipped when null.
      this.guideView.onShow();
      PushAckCallback ackCallback = this.popupCallback;
      if (ackCallback != null) {
         ackCallback.onShow();
      }

   }

   @Override
   public final int getPriority() {
      return this.priority;
   }

   @Override
   public final PopupRequest getTarget() {
      return new PopupRequest(this.host, this.host, null);
   }

   @Override
   public final Object createSheet2(PopupRequest target) {
      SheetConfig7 builder = new SheetConfig7(false, 0);
      TuxSheet sheet = builder.sheet;
      sheet.contentView = this.guideView;
      sheet.onDismissListener = new DismissListener22(this, 0);
      // The outside-click listener is built with flag 1 here, where the other inbox sheet passes
      // 0.
      sheet.onClickOutsideListener = new SheetCancelListener3(this, 1);
      builder.setState(1);
      TuxSheet builtSheet = builder.sheet;
      builtSheet.touchOutSideCancelable = true;
      // Returned as Object; the sheet is configured to cancel on an outside tap but has not been
      // shown yet.
      return builtSheet;
   }

   public InboxGuideSheetTask(HostActivity host, PushUserGuidePopupView guideView, OutPushSheetListener eventChannel, OutPushSheetAckCallback popupCallback) {
      this.host = host;
      this.guideView = guideView;
      this.eventChannel = eventChannel;
      this.popupCallback = popupCallback;
      this.priority = 500;
   }
}
