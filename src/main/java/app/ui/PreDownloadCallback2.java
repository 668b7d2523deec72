/*
 * Second step of model preparation. On download success it logs, moves stage to 2 and asks the
 * model to preload with a PreLoadCallback. On failure, stage falls back to 0, which keeps
 * scheduleInference closed, and the exception is logged.
 */
package app.ui;

public final class PreDownloadCallback2 implements InferenceCallback2 {
    public final CaptureState service;

    public PreDownloadCallback2(CaptureState service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object response) {
        if (service.logUploader != null) {
            service.logUploader.logEvent("tars_detect", "api_pre_download", "success", String.valueOf(response));
        }
        service.stage = 2;
        if (service.tarsInference != null) {
            service.tarsInference.preLoad(service.scene, new PreLoadCallback(service));
        }
    }

    @Override
    public void onFailure(Exception exception) {
        service.stage = 0;
        if (service.logUploader != null) {
            service.logUploader.logEvent("tars_detect", "api_pre_download", "fail", exception.toString());
        }
    }
}
