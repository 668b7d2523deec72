/*
 * A share channel that pairs the fixed id "pns_amber_alert" with a share package type supplied by
 * the caller. Both fields are final and set once in the constructor, and the getters return them
 * unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class AmberAlertShareChannel extends ShareChannelBase {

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
     * Only the package type differs between instances; the channel id is the same for all of them.
     */
    public AmberAlertShareChannel(SharePackageClassRef type) {
        this.channelId = "pns_amber_alert";
        this.sharePackage = (AssemType<? extends BaseSharePackage>) type;
    }
}
