/*
 * State update like the data variant, but it takes a whole response and unwraps its data.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class ResponseUpdater extends AbstractLambda implements Function1 {
    public final ExtraBaseResponse<SMBOptInQualificationResponse.ResponseData> response;

    public ResponseUpdater(ExtraBaseResponse<SMBOptInQualificationResponse.ResponseData> response) {
        super(1);
        this.response = response;
    }

    @Override
    public final Object invoke(Object o) {
        PcsOnboardingVmState state = (PcsOnboardingVmState) o;
        LoadingEvent loaded = LoadingEvent.INSTANCE;
        BaseResponse baseResponse = this.response;
        // A null response stores null data instead of failing. Mask 124 replaces only the status
        // and the data, so the other five fields keep their values.
        return PcsOnboardingVmState.copy$default(state, loaded, baseResponse != null ? (SMBOptInQualificationResponse.ResponseData) baseResponse.data : null, null, false, null, null, null, 124);
    }
}
