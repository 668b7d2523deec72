/*
 * Handles a failed guest mirror status update. accept treats the value as a Throwable, logs the
 * mirror status with its message, and reports false to the callback when one is present. All of
 * this runs between trace begin and end markers that use one fixed tag.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuestMirrorStatusConsumer<T> implements ItemConsumer {
   public final int $mirrorStatus;
   public final Function1<Boolean, Unit> $callback;

   public GuestMirrorStatusConsumer(int mirrorStatus, Function1<? super Boolean, Unit> callback) {
      this.$mirrorStatus = mirrorStatus;
      this.$callback = (Function1<Boolean, Unit>)callback;
   }

   @Override
   public final void accept(Object value) {
      MethodTrace.begin("MultiGuestV3Manager@4508.updateGuestMirrorStatus$2");
      Throwable t = (Throwable)value;
      LogWrapper.e("OneVn_MultiGuestV3Manager", "updateGuestMirrorStatus mirrorStatus:" + this.$mirrorStatus + " t:" + t.getMessage());
      Function1<Boolean, Unit> callback = this.$callback;
      if (callback != null) {
         callback.invoke(Boolean.FALSE);
      }

      MethodTrace.end("MultiGuestV3Manager@4508.updateGuestMirrorStatus$2");
   }
}
