/*
 * When subscribed, requests a bitmap from the camera component's bitmap provider and relays the
 * result through CameraBitmapCallback.
 */
package app.ui;

public final class CameraBitmapSubscriber<T> implements ResponseSource {
    public final CameraLayoutComponent lifecycleComponent;

    public CameraBitmapSubscriber(CameraLayoutComponent lifecycleComponent) {
        this.lifecycleComponent = lifecycleComponent;
    }

    @Override
    public final void subscribe(ResolveEmitter emitter) {
        BitmapProvider bitmapProvider = lifecycleComponent.getCameraApiComponent().getBitmapProvider();
        // The cast requires a DownloadEmitter; any other ResolveEmitter throws ClassCastException.
        DownloadEmitter downloadEmitter = (DownloadEmitter) emitter;
        // Requests a 180 by 320 bitmap; the emitter fires only on result code 0.
        bitmapProvider.requestBitmap(180, 320, new CameraBitmapCallback(downloadEmitter));
    }
}
