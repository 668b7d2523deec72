/*
 * Success callback of the qualification request: it unwraps the response's data and moves the view
 * model to LOAD_SUCCESS with it through a SuccessStateReducer, inside a trace section.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.viewmodel.PcsServicePlusOptinVM;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class OptinQualificationSuccessConsumer<T> implements Consumer {
   public final PcsServicePlusOptinVM viewModel;

   public OptinQualificationSuccessConsumer(PcsServicePlusOptinVM viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("PcsServicePlusOptinVM@665b.requestOptinQualificationInternal$1");
      // The value must be a BaseResponse whose data is a ResponseData, otherwise a
      // ClassCastException is thrown; null data is passed through as the new state data.
      BaseResponse response = (BaseResponse) value;
      PcsServicePlusOptinVM model = this.viewModel;
      SMBOptInQualificationResponse.ResponseData data = (SMBOptInQualificationResponse.ResponseData) response.data;
      model.setState(new SuccessStateReducer(data));
      TraceLogger.end("PcsServicePlusOptinVM@665b.requestOptinQualificationInternal$1");
   }
}
