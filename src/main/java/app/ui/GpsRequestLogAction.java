/*
 * Holds the outcome of one GPS request. When invoked with an event builder, it adds the success
 * flag and the duration, plus the error code and message when present, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GpsRequestLogAction extends LambdaBase implements Function1 {
   public final boolean gpsRequestSucceeded;
   public final int duration;
   public final Integer errorCode;
   public final String errorMsg;

   public GpsRequestLogAction(Integer errorCode, String errorMsg, int duration, boolean gpsRequestSucceeded) {
      super(1);
      this.gpsRequestSucceeded = gpsRequestSucceeded;
      this.duration = duration;
      this.errorCode = errorCode;
      this.errorMsg = errorMsg;
   }

   @Override
   public final Object invoke(Object arg) {
      EventBuilder builder = (EventBuilder)arg;
      builder.param(ParamUtils.toParam(this.gpsRequestSucceeded), "gps request end");
      builder.paramInt(this.duration, "gps request duration");
      Integer errorCode = this.errorCode;
      // Null error fields are left out rather than written as empty params, so with both null only
      // the two fixed params are added.
      if (errorCode != null) {
         builder.paramInteger(errorCode, "error code");
      }

      String errorMsg = this.errorMsg;
      if (errorMsg != null) {
         builder.paramString("error msg", errorMsg);
      }

      return Unit.INSTANCE;
   }
}
