/*
 * Reacts to each optin state change by toggling the failure view of the captured failure assem.
 * When loading failed it shows the view and, if a performance reporter is available, sends an
 * error event; for every other status it hides the view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinFailureAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FailureStateCallback extends Lambda implements Function2<PcsServicePlusOptinState, OptinLoadStatus, Unit> {
   public final PcsServicePlusOptinFailureAssem assem;

   public FailureStateCallback(PcsServicePlusOptinFailureAssem assem) {
      super(2);
      this.assem = assem;
   }

   @Override
   public final Unit invoke(PcsServicePlusOptinState state, OptinLoadStatus status) {
      if (status == OptinLoadStatus.LOAD_FAIL) {
         View failureView = this.assem.failureView;
         if (failureView != null) {
            LiveUtilsKt.setVisible(failureView);
         }

         IPerfEventReporter reporter = PerfReporterProvider.getReporter();
         if (reporter != null) {
            Throwable error;
            // The error is read from the view model's current state rather than the state
            // argument, and a null error is replaced by a new Throwable so the event always
            // carries one.
            reporter.onSessionEvent(new PerfErrorEvent(this.assem.getViewModel().errorCode, "",
                  (error = ((PcsServicePlusOptinState) this.assem.getViewModel().getState()).error) == null ? new Throwable() : error));
         }
      } else {
         View failureView = this.assem.failureView;
         if (failureView != null) {
            LiveUtilsKt.setGone(failureView);
         }
      }

      return Unit.INSTANCE;
   }
}
