/*
 * Observer that prepareModel installs when the model is not yet available. On success it logs the
 * response and starts preparation just as prepareModel's available branch does, moving stage to 1
 * and registering PreDownloadCallback2. On failure it only logs, leaving stage unchanged.
 */
package app.ui;

public final class DetectCallback implements InferenceCallback2 {
    public final CaptureState service;

    public DetectCallback(CaptureState service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object response) {
        if (service.logUploader != null) {
            service.logUploader.logEvent("tars_detect", "pitaya_observer", "success", String.valueOf(response));
        }
        service.stage = 1;
        if (service.tarsInference != null) {
            service.tarsInference.registerListener(service.scene, new PreDownloadCallback2(service));
        }
    }

    @Override
    public void onFailure(Exception exception) {
        if (service.logUploader != null) {
            service.logUploader.logEvent("tars_detect", "pitaya_observer", "fail", exception.toString());
        }
    }
}
