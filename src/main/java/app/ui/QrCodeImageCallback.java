/*
 * Receives the result of loading a QR code bitmap: on success it puts the bitmap into the assem's
 * QR image view, and on failure it builds a message naming the QR code URL.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.msg.qrcode.AbstractQrGroupCreationAssem;

public final class QrCodeImageCallback extends BitmapLoadCallback {
    /**
     * Held only so the failure message can name the URL that failed to load.
     */
    public final String qrCodeUrl;
    public final AbstractQrGroupCreationAssem assem;

    /**
     * The cast assumes the assem's QR view is an ImageView; the bitmap is set as loaded, with no
     * scaling here.
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        ((ImageView) assem.qrCodeImageView.getValue()).setImageBitmap(bitmap);
    }

    @Override
    public final void onFailed(Throwable throwable) {
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("load qr code img failed, qrcode url: ").append(qrCodeUrl));
        if (throwable == null) {
            new Throwable("TAG_AbstractQrGroupCreationAssem null throwable");
        }
    }

    public QrCodeImageCallback(AbstractQrGroupCreationAssem assem, String qrCodeUrl) {
        super();
        this.assem = assem;
        this.qrCodeUrl = qrCodeUrl;
    }
}
