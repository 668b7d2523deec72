/*
 * Pipeline callbacks for start, stop, errors and status changes; FrameDrawTask reports
 * frame-buffer resize failures through onError.
 */
package app.ui;

/**
 * 流水线内部回调接口（非 SDK 接口）。
 */
public interface AdaptiveListener {
    void onStart();

    void onError(int errorCode, Exception e);

    void onStop();

    void onStatusChanged(int status1, int status2, int modelIdValue, String registeredModelId);

}
