/*
 * A share channel whose id and package type both come from the caller. Both are stored once in
 * final fields and returned unchanged by the getters.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class KeyedShareChannel extends ShareChannelBase {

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
     * The key is not checked, so a null or empty key is stored and returned as given.
     */
    public KeyedShareChannel(String channelKey, SharePackageClassRef packageType) {
        this.channelId = channelKey;
        this.sharePackage = (AssemType<? extends BaseSharePackage>) packageType;
    }
}
