/*
 * Reducer that moves the optin state to LOADING while carrying the previous data and error over
 * unchanged, so the last result stays available during a reload.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class LoadingStateReducer extends Lambda implements Function1<PcsServicePlusOptinState, PcsServicePlusOptinState> {
   public LoadingStateReducer() {
      super(1);
   }

   @Override
   public final PcsServicePlusOptinState invoke(PcsServicePlusOptinState state) {
      OptinLoadStatus status = OptinLoadStatus.LOADING;
      SMBOptInQualificationResponse.ResponseData data = state.data;
      Throwable error = state.error;
      return new PcsServicePlusOptinState(status, data, error);
   }
}
