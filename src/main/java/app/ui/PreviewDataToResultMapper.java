/*
 * Function that ignores its argument and wraps the captured preview response data as LoadSuccess2
 * in a new PcsServiceBioModeratorVMState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.SMBPreviewResponse;

public final class PreviewDataToResultMapper extends Lambda implements Function1 {
    public final SMBPreviewResponse.ResponseData data;

    public PreviewDataToResultMapper(SMBPreviewResponse.ResponseData data) {
        super(1);
        this.data = data;
    }

    public final Object invoke(Object it) {
        return new PcsServiceBioModeratorVMState(new LoadSuccess2(data));
    }
}
