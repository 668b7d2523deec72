/*
 * Renders a string as a square black-and-white QR Bitmap through one shared Function3 instance.
 * DualDeviceQRCodeHelper2 sets the side of both the bit matrix and the bitmap. Set modules become
 * opaque black pixels and clear ones opaque white.
 */
package app.ui;

import android.graphics.Bitmap;

/**
 * 二维码生成
 */
public final class QrBitmapGenerator<T, R> implements Function3 {
    /**
     * The generator holds no state, so this one instance can serve every caller.
     */
    public static final QrBitmapGenerator INSTANCE = new QrBitmapGenerator<>();

    @Override
    public final Object apply(Object obj) {
        // Non-String input throws ClassCastException.
        String qrCodeString = (String) obj;

        CodeMatrix bitMatrix = new QrEncoder().encode(
                qrCodeString,
                CodeFormat.QR_CODE,
                DualDeviceQRCodeHelper2.getSize(),  // 二维码尺寸
                DualDeviceQRCodeHelper2.getSize(),
                null
        );

        Bitmap bitmap = Bitmap.createBitmap(
                DualDeviceQRCodeHelper2.getSize(),
                DualDeviceQRCodeHelper2.getSize(),
                Bitmap.Config.ARGB_8888
        );

        int width = DualDeviceQRCodeHelper2.getSize();
        for (int x = 0; x < width; x++) {
            // The size is fetched for each column, so it must stay equal to the size the matrix
            // and bitmap were created with.
            int height = DualDeviceQRCodeHelper2.getSize();
            for (int y = 0; y < height; y++) {
                boolean isBlack = bitMatrix.get(x, y);
                int color = isBlack ? 0xFF000000 : 0xFFFFFFFF;
                bitmap.setPixel(x, y, color);
            }
        }

        return bitmap;
    }
}
