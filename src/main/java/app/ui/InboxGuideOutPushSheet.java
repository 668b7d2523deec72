/*
 * Popup task registered under "inbox_guide_user_out_push" at fixed priority 500. It places
 * guideView in a TuxSheet and shows it on the host's support fragment manager. showPopup wires the
 * dismiss and outside-click listeners, tracks the sheet, and shows it. Only then does it notify
 * guideView and the optional ack callback.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;

@PopupKey("inbox_guide_user_out_push")
public final class InboxGuideOutPushSheet extends PopupTask3 {
   public final HostActivity host;
   public final PushUserGuidePopupView guideView;
   public final PushListener eventChannel;
   public final PushAckCallback popupCallback;
   public final int priority;

   @Override
   public final int getPriority() {
      return this.priority;
   }

   @Override
   public final PopupRequest getTarget() {
      // The host is passed as both of the first two request arguments.
      return new PopupRequest(this.host, this.host, null);
   }

   @Override
   public final void showPopup$app_defaultCnRelease(PopupRequest target, PopupStateMachine machine) {
      SheetConfig7 builder = new SheetConfig7(false, 0);
      TuxSheet sheet = builder.sheet;
      sheet.contentView = this.guideView;
      // The dismiss listener receives the state machine, so it can act on it when the sheet
      // closes.
      sheet.onDismissListener = new DismissListener21(this, machine, 0);
      sheet.onClickOutsideListener = new SheetCancelListener3(this, 0);
      builder.setState(1);
      TuxSheet builtSheet = builder.sheet;
      // Lets a tap outside the sheet cancel it.
      builtSheet.touchOutSideCancelable = true;
      SheetTracker.track(builtSheet, "338");
      builtSheet.show(this.host.getSupportFragmentManager(), "");
      // These notifications follow the show call, so they run only if show returns normally.
      this.guideView.onShow();
      PushAckCallback ackCallback = this.popupCallback;
      if (ackCallback != null) {
         ackCallback.onShow();
      }

   }

   @Override
   public final void showPopupFailed(int errCode, String errMsg) {
      // The base handling runs first, and the failure is logged afterwards.
      super.showPopupFailed(errCode, errMsg);
      StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showPopupFailed! errCode = ").append(errCode).append(", errMsg = ").append(errMsg));
      UniAuthLog.logInfo("[Push]");
   }

   public InboxGuideOutPushSheet(HostActivity host, PushUserGuidePopupView guideView, OutPushListener eventChannel, OutPushAckCallback popupCallback) {
      this.host = host;
      this.guideView = guideView;
      this.eventChannel = eventChannel;
      this.popupCallback = popupCallback;
      // The priority is 500 whatever arguments are given.
      this.priority = 500;
   }
}
