/*
 * A non-final base that stores a caller-supplied channel key and package type. The incentive
 * channels extend it with fixed keys. Its getters are left overridable so subclasses can return
 * their own fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public class KeyedShareChannelBase extends ShareChannelBase {

    public final String channelId;
    public final AssemType<? extends BaseSharePackage> sharePackage;

    @Override
    public AssemType<? extends BaseSharePackage> getSharePackage() {
        return sharePackage;
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    /**
     * The key is stored without any check; null or empty values pass through to getChannelId.
     */
    public KeyedShareChannelBase(String channelKey, SharePackageClassRef packageType) {
        this.channelId = channelKey;
        this.sharePackage = (AssemType<? extends BaseSharePackage>) packageType;
    }
}
