/*
 * Turns a string into a black-and-white QR code Bitmap as a Function3 step and keeps the fragment
 * it was built for. The string is encoded into a square bit matrix whose side comes from
 * DualDeviceQRCodeSizeHelper. Each set module becomes an opaque black pixel and each clear one an
 * opaque white pixel.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.game.broadcast.fragment.GameDualDeviceQRCodeFragment;

/**
 * 二维码生成
 */
public final class DualDeviceQrMapper<T, R> implements Function3 {
    public final GameDualDeviceQRCodeFragment fragment;

    public DualDeviceQrMapper(GameDualDeviceQRCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a String, and any other type throws ClassCastException.
        String qrCodeString = (String) obj;

        CodeMatrix bitMatrix = new QrEncoder().encode(
                qrCodeString,
                CodeFormat.QR_CODE,
                DualDeviceQRCodeSizeHelper.getQrCodeSize(),  // 二维码尺寸
                DualDeviceQRCodeSizeHelper.getQrCodeSize(),
                null
        );

        Bitmap bitmap = Bitmap.createBitmap(
                DualDeviceQRCodeSizeHelper.getQrCodeSize(),
                DualDeviceQRCodeSizeHelper.getQrCodeSize(),
                Bitmap.Config.ARGB_8888
        );

        int width = DualDeviceQRCodeSizeHelper.getQrCodeSize();
        for (int x = 0; x < width; x++) {
            // The size is read again for each column, so the helper must keep returning the same
            // value the matrix and bitmap were built with.
            int height = DualDeviceQRCodeSizeHelper.getQrCodeSize();
            for (int y = 0; y < height; y++) {
                boolean isBlack = bitMatrix.get(x, y);
                // In ARGB_8888, 0xFF000000 is opaque black and 0xFFFFFFFF is opaque white.
                int color = isBlack ? 0xFF000000 : 0xFFFFFFFF;
                bitmap.setPixel(x, y, color);
            }
        }

        return bitmap;
    }
}
