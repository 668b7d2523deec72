/*
 * Reducer that replaces the whole optin state with a LOAD_FAIL state carrying the captured error.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class FailureStateReducer extends Lambda implements Function1<PcsServicePlusOptinState, PcsServicePlusOptinState> {
   public final Throwable error;

   public FailureStateReducer(Throwable error) {
      super(1);
      this.error = error;
   }

   @Override
   public final PcsServicePlusOptinState invoke(PcsServicePlusOptinState state) {
      OptinLoadStatus status = OptinLoadStatus.LOAD_FAIL;
      // Earlier data is dropped in favor of an empty ResponseData, so old qualification results do
      // not outlive a failure.
      SMBOptInQualificationResponse.ResponseData data = new SMBOptInQualificationResponse.ResponseData();
      Throwable failure = this.error;
      return new PcsServicePlusOptinState(status, data, failure);
   }
}
