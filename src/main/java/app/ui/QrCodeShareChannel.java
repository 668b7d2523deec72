/*
 * A share channel that pairs the fixed id "pipo_qr_code" with a package type supplied by the
 * caller. Both values are set once and returned unchanged by the getters.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class QrCodeShareChannel extends ShareChannelBase {

    public final String channelId;
    public final AssemType<? extends BaseSharePackage> sharePackage;

    @Override
    public final String getChannelId() {
        return channelId;
    }

    @Override
    public final AssemType<? extends BaseSharePackage> getSharePackage() {
        return sharePackage;
    }

    /**
     * Only the package type varies between instances; every instance reports the same id.
     */
    public QrCodeShareChannel(SharePackageClassRef type) {
        this.channelId = "pipo_qr_code";
        this.sharePackage = (AssemType<? extends BaseSharePackage>) type;
    }
}
