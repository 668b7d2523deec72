/*
 * Handles dismissal of a payment sheet as a no-argument callback. It signals cancellation to the
 * order's pay callback whenever one exists. Only when notifyOnDismiss is set does it also run
 * onDismiss and report false to onResult.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PayDismissAction extends LambdaBase implements Function0 {
   public final Function0<Unit> onDismiss;
   public final boolean notifyOnDismiss;
   public final PayOrder payInfo;
   public final Function1<Boolean, Unit> onResult;

   public PayDismissAction(PayOrder payInfo, boolean notifyOnDismiss, DismissAction onDismiss, Function1 onResult) {
      super(0);
      this.payInfo = payInfo;
      this.notifyOnDismiss = notifyOnDismiss;
      this.onDismiss = onDismiss;
      this.onResult = onResult;
   }

   @Override
   public final Object invoke() {
      PayCallback3 payCallback = this.payInfo.payCallback;
      if (payCallback != null) {
         payCallback.onPayCancel();
      }

      if (this.notifyOnDismiss) {
         // onDismiss is called without a null check, so it must be set whenever notifyOnDismiss is
         // true.
         this.onDismiss.invoke();
         Function1<Boolean, Unit> onResult = this.onResult;
         if (onResult != null) {
            onResult.invoke(false);
         }
      }

      return Unit.INSTANCE;
   }
}
