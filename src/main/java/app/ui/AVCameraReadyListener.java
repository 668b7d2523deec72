/*
 * When the camera service reports ready, this listener stores the delivered scanner on the
 * activity. It attaches the activity's camera and process listeners to the scanner only when the
 * activity's active presenter is its scan presenter. It then runs the optional ScanCallback,
 * whether or not a scanner arrived.
 */
package app.ui;

import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2;
import com.ss.android.ugc.aweme.services.external.ability.IAVCameraService;
import com.ss.android.ugc.aweme.services.external.ability.IQRCodeScanner;

public final class AVCameraReadyListener implements IAVCameraService.IAVCameraReadyCallback {

    public final ScanQRCodeActivityV2 activity;
    public final ScanCallback callback;

    public AVCameraReadyListener(ScanQRCodeActivityV2 activity, ScanCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void finish(Object scanner) {
        ScanQRCodeActivityV2 act = this.activity;
        ScanCallback cb = this.callback;
        IQRCodeScanner sc = (IQRCodeScanner) scanner;
        if (sc != null) {
            act.scanner = sc;
            // This is an identity check: the listeners are attached only while presenterBase is
            // the same object as scanPresenter. Otherwise the scanner is stored but left unwired.
            if (act.presenterBase == act.scanPresenter) {
                sc.setVEScanListener(act.cameraCallback);
                act.scanner.setScanProcessListener(act.scanProcessListener);
            }
        } else {
            String pageId = ScanQRCodeActivityV2._pnsPageId;
        }

        // This also runs when no scanner was delivered, so the callback cannot rely on a scanner
        // having been stored in this call.
        if (cb != null) {
            cb.onReady();
        }
    }
}
