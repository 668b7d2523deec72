/*
 * Reports the outcome of a timer pendant lottie load through BubbleHelper.report, tagged with the
 * pendant id. A failure also hides the timer pendant view before reporting.
 */
package app.ui;

import com.bytedance.touchpoint.core.pendant.base.BaseTimerPendantManager;

public final class LottieLoadListener6 implements SuccessFailCallback {
   public final BaseTimerPendantManager<Object> manager;

   public LottieLoadListener6(BaseTimerPendantManager<Object> manager) {
      this.manager = manager;
   }

   @Override
   public final void onSuccess() {
      BubbleHelper helper = BubbleHelper.INSTANCE;
      PendantData pendantData = this.manager.pendantData;
      // The id defaults to 0 when there is no pendant data or its pendantId is null.
      Integer object = 0;
      if (pendantData != null) {
         Integer pendantId = pendantData.pendantId;
         if (pendantId != null) {
            object = pendantId;
         }
      }

      // Both paths report type 2 and status code 2. Only the success flag (1 here, 0 on failure)
      // and the message differ.
      int type = 2;
      int bool = 1;
      int statusCode = 2;
      String str = "";
      helper.getClass();
      BubbleHelper.report(bool, type, object, statusCode, str);
   }

   @Override
   public final void onFail() {
      TimerPendantView timerView = manager.timerPendantView;
      if (timerView != null) {
         // 8 is View.GONE, so the pendant is hidden when its animation failed to load. A null view
         // is skipped and the report still goes out.
         ViewUtils5.setViewVisibility(timerView, 8);
      }

      final BubbleHelper helper = BubbleHelper.INSTANCE;
      Integer object = 0;
      PendantData pendantData = this.manager.pendantData;
      if (pendantData != null) {
         Integer pendantId = pendantData.pendantId;
         if (pendantId != null) {
            object = pendantId;
         }
      }

      int type = 2;
      int bool = 0;
      int statusCode = 2;
      // This fixed message is what distinguishes a failed load in the report.
      String str = "lottie load fail";
      helper.getClass();
      BubbleHelper.report(bool, type, object, statusCode, str);
   }
}
