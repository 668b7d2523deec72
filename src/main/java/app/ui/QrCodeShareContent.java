/*
 * Share content for a QR code image. It declares photo content and exposes the QR code's path both
 * as the thumbnail and as a bundle extra, each read from the wrapped model's qrCodeData.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.pipo.ttpay.recharge.share.QrCodeShareModel;
import com.ss.android.ugc.aweme.share.base.model.ShareContentType;
import com.ss.android.ugc.aweme.share.base.model.ShareModel;

public final class QrCodeShareContent extends ShareContentBase {
    public final QrCodeShareModel model;

    @Override
    public String getShareDesc() {
        throw null;
    }

    @Override
    public ShareContentType[] getContentTypes() {
        // Overrides the base default of a link, so channels treat this content as a photo.
        return new ShareContentType[]{ShareContentType.PHOTO};
    }

    @Override
    public String getThumbUrl() {
        return model.qrCodeData.getQrCodePath();
    }

    @Override
    public String getShareSource() {
        throw null;
    }

    @Override
    public ShareModel getShareModel() {
        throw null;
    }

    @Override
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        // Stores the path under "extra_qr_code_path" for whoever reads the bundle.
        ViewUtils5.putString("extra_qr_code_path", model.qrCodeData.getQrCodePath(), bundle);
        return bundle;
    }

    @Override
    public String getShareTitle() {
        throw null;
    }

    @Override
    public String getShareUrl() {
        throw null;
    }

    public QrCodeShareContent(QrCodeShareModel model) {
        this.model = model;
    }
}
