/*
 * Continuation object for the suspending getDmSchemaForDSPAndOpenDmPanel on SystemShareActivity.
 * When resumed, it stores the incoming value, flags its label, and re-enters that function with
 * itself so the function carries on from where it suspended; begin and end trace markers wrap the
 * re-entry.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

import com.ss.android.ugc.aweme.share.SystemShareActivity;

@_0myo(
   c = "com.ss.android.ugc.aweme.share.SystemShareActivity",
   f = "SystemShareActivity.kt",
   l = 1351,
   m = "getDmSchemaForDSPAndOpenDmPanel"
)
public final class DmSchemaContinuation extends _03Yr {
   public Object result;
   public int label;
   public final SystemShareActivity activity;
   public SystemShareActivity lastActivity;

   public DmSchemaContinuation(SystemShareActivity activity, _03KS<? super DmSchemaContinuation> completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SystemShareActivity@a089.getDmSchemaForDSPAndOpenDmPanel$1");
      this.result = result;
      // The sign bit marks a resumed call
      this.label |= Integer.MIN_VALUE;
      // Handing this object back, rather than a new one, is what lets the call continue instead of
      // starting over; the return value is passed straight up.
      Object outcome = this.activity.getDmSchemaForDSPAndOpenDmPanel(this);
      TraceLogger.end("SystemShareActivity@a089.getDmSchemaForDSPAndOpenDmPanel$1");
      return outcome;
   }
}
