/*
 * A keyed share channel with the fixed id "coin_aweme_incentive_share" and a package type supplied
 * by the caller. It passes the same key and type to KeyedShareChannelBase. It also stores its own
 * copies, and its getters return those copies.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class CoinAwemeIncentiveShareChannel extends KeyedShareChannelBase {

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
     * The literal key appears twice, once in the super call and once in the field. Both must
     * change together, or the base and this class will report different ids.
     */
    public CoinAwemeIncentiveShareChannel(SharePackageClassRef type) {
        super("coin_aweme_incentive_share", type);
        this.channelId = "coin_aweme_incentive_share";
        this.sharePackage = (AssemType<? extends BaseSharePackage>) type;
    }
}
