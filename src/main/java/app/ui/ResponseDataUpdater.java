/*
 * State update that sets the load status to LoadingEvent and stores the given response data; mask
 * 124 keeps the remaining five fields. A null data argument is stored as null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class ResponseDataUpdater extends AbstractLambda implements Function1 {
    public final SMBOptInQualificationResponse.ResponseData data;

    public ResponseDataUpdater(SMBOptInQualificationResponse.ResponseData responseData) {
        super(1);
        this.data = responseData;
    }

    @Override
    public final Object invoke(Object state) {
        return PcsOnboardingVmState.copy$default((PcsOnboardingVmState) state, LoadingEvent.INSTANCE, this.data, null, false, null, null, null, 124);
    }
}
