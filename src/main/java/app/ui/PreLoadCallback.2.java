/*
 * Final preparation step. Preload success sets stage to 3, which lets scheduleInference accept
 * frames once a ready flag is also set, and then logs. Failure resets stage to 0 and logs the
 * exception.
 */
package app.ui;

public final class PreLoadCallback implements InferenceCallback2 {
    public final CaptureState service;

    public PreLoadCallback(CaptureState service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object response) {
        service.stage = 3;
        if (service.logUploader != null) {
            service.logUploader.logEvent("tars_detect", "api_pre_load", "success", String.valueOf(response));
        }
    }

    @Override
    public void onFailure(Exception exception) {
        service.stage = 0;
        if (service.logUploader != null) {
            service.logUploader.logEvent("tars_detect", "api_pre_load", "fail", exception.toString());
        }
    }
}
