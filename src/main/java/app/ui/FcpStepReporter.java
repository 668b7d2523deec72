/*
 * Logs one event per step, naming the step by its enum constant in lower case, and lets no failure
 * escape except cancellation.
 */
package app.ui;

import java.util.Locale;
import java.util.concurrent.CancellationException;

import kotlin.Pair;

public final class FcpStepReporter {
   public static final int DEFAULT_VALUE = 0;

   public static void reportFcpStep(FcpStep fcpStep) {
      String step;
      try {
         // Locale.ROOT keeps the lower-case name the same whatever the device locale is.
         step = fcpStep.name().toLowerCase(Locale.ROOT);
         JsonEventParams.logEvent("rd_tiktokec_fcp_step_event", new Pair("step", step));
      } catch (CancellationException e) {
         throw e;
      } catch (Throwable e) {
         // Reporting failures are ignored
      }

   }
}
