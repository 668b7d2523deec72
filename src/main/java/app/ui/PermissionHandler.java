/*
 * Adapts permission-request callbacks to one of three behaviours, chosen by the variant given to
 * the constructor. host is cast to a different type for each variant. Variant 0 treats host as the
 * QR code permission activity: a granted result notifies it, and a refused result shows an
 * explanation dialog instead. Variants 1 and 2 do the same thing: they pass the whole result array
 * to a shared dispatcher with host as its callback. Cancellation does nothing for any variant.
 */
package app.ui;

import com.ss.android.ugc.aweme.qrcode.view.QRCodePermissionActivity;
import com.ss.android.ugc.tiktok.lite.R;

public class PermissionHandler implements RequestListener2 {
    /**
     * Must be a QRCodePermissionActivity for variant 0 and a LivePermissionResultCallback for
     * variants 1 and 2; a mismatch throws ClassCastException on the first result.
     */
    public Object host;
    public final int variant;

    /**
     * Walks the results in order and returns at the first one that is not GRANTED, so later
     * entries are never examined. Every GRANTED entry before that point calls onPermissionGranted
     * again, so two granted entries trigger it twice. An empty array does nothing.
     */
    public static final void onPermissionResultShowDialog(PermissionHandler handler, PermissionResult2... results) {
        for (PermissionResult2 result : results) {
            if (result.state == PermissionState.GRANTED) {
                ((QRCodePermissionActivity) handler.host).onPermissionGranted();
            } else {
                QRCodePermissionActivity qRCodePermissionActivity = (QRCodePermissionActivity) handler.host;
                // The dialog's positive button, negative button and dismiss listener are all bound
                // to the same activity, through handler objects picked by the codes passed to
                // them.
                AlertDialogBuilder2 alertDialogBuilder2 = new AlertDialogBuilder2(qRCodePermissionActivity);
                alertDialogBuilder2.setTitle(R.string.g8m);
                alertDialogBuilder2.setMessage(R.string.g8n);
                alertDialogBuilder2.setPositiveButton(R.string.ek3, new DialogClickHandler2(qRCodePermissionActivity, 8), false);
                alertDialogBuilder2.setNegativeButton(R.string.fcs, new DialogClickHandler2(qRCodePermissionActivity, 7), false);
                alertDialogBuilder2.onDismissListener = new DialogDismissHandler3(qRCodePermissionActivity, 12);
                new AlertDialogShower(alertDialogBuilder2).show();
                return;
            }
        }
    }

    /**
     * Variants 1 and 2 are identical; they pass the full array, not only the first result, to
     * dispatchResults.
     */
    public static final void onPermissionResultRequest(PermissionHandler handler, PermissionResult2... results) {
        PermissionRequester7.dispatchResults(results, (LivePermissionResultCallback) handler.host);
    }

    public static final void onPermissionResultRequestAgain(PermissionHandler handler, PermissionResult2... results) {
        PermissionRequester7.dispatchResults(results, (LivePermissionResultCallback) handler.host);
    }

    /**
     * All three cancellation bodies are empty, so a cancelled request leaves host untouched.
     */
    public static final void onCanceled0(PermissionHandler handler) {
    }

    public static final void onCanceled1(PermissionHandler handler) {
    }

    public static final void onCanceled2(PermissionHandler handler) {
    }

    @Override // X.RequestListener2
    public final void onPermissionResult(PermissionResult2... results) {
        switch (this.variant) {
            case 0:
                onPermissionResultShowDialog(this, results);
                return;
            case 1:
                onPermissionResultRequest(this, results);
                return;
            case 2:
                onPermissionResultRequestAgain(this, results);
                return;
            default:
                return;
        }
    }

    @Override // X.RequestListener2
    public final void onCanceled() {
        switch (this.variant) {
            case 0:
                onCanceled0(this);
                return;
            case 1:
                onCanceled1(this);
                return;
            case 2:
                onCanceled2(this);
                return;
            default:
                return;
        }
    }

    /**
     * host must match the cast that the chosen variant performs.
     */
    public PermissionHandler(Object obj, int i) {
        this.variant = i;
        this.host = obj;
    }
}
