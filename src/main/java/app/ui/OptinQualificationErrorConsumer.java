/*
 * Error callback of the qualification request: it casts the delivered value to Throwable and moves
 * the view model to the failure state through a FailureStateReducer.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.viewmodel.PcsServicePlusOptinVM;

public final class OptinQualificationErrorConsumer<T> implements Consumer {
   public final PcsServicePlusOptinVM viewModel;

   public OptinQualificationErrorConsumer(PcsServicePlusOptinVM viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void accept(Object value) {
      // The trace section wraps only the cast and the state update.
      TraceLogger.begin("PcsServicePlusOptinVM@665b.requestOptinQualificationInternal$2");
      Throwable error = (Throwable) value;
      this.viewModel.setState(new FailureStateReducer(error));
      TraceLogger.end("PcsServicePlusOptinVM@665b.requestOptinQualificationInternal$2");
   }
}
