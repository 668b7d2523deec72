/*
 * Reads the QR code size from the fragment's shared qrCodeSize value as an int.
 */
package app.ui;

import com.bytedance.android.livesdk.game.broadcast.fragment.GameDualDeviceQRCodeFragment;

public final class DualDeviceQRCodeSizeHelper {

    public static int getQrCodeSize() {
        return ((Number) GameDualDeviceQRCodeFragment.qrCodeSize.getValue()).intValue();
    }
}
