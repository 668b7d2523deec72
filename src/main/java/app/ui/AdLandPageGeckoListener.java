/*
 * Reacts to package update and local package callbacks by preloading the package's channel within
 * the "feed" group. Both callbacks resolve the group name through the service, turn a null group
 * into "", build a channel key and call preloadChannel with a null second argument.
 */
package app.ui;

import com.bytedance.geckox.model.LocalPackageModel;
import com.bytedance.geckox.model.UpdatePackage;
import com.ss.android.ugc.aweme.ad.preload.AdLandPagePreloadServiceImpl;

public final class AdLandPageGeckoListener extends GeckoUpdateListener3 {

    public final AdLandPagePreloadServiceImpl service;

    public AdLandPageGeckoListener(AdLandPagePreloadServiceImpl serviceImpl) {
        this.service = serviceImpl;
    }

    @Override
    public final void onUpdatePackage(UpdatePackage updatePackage) {
        AdLandPagePreloadServiceImpl impl = this.service;
        // A null package or a package without a channel is ignored.
        if (updatePackage != null) {
            String channel = updatePackage.getChannel();
            if (channel != null) {
                String groupName = impl.getGroupName("feed");
                impl.preloadChannel(impl.buildChannelKey(groupName == null ? "" : groupName, channel), null);
                return;
            }
        }
    }

    @Override
    public final void onLocalPackage(LocalPackageModel localPackageModel) {
        AdLandPagePreloadServiceImpl impl = this.service;
        String channel = localPackageModel.getChannel();
        if (channel == null) {
            return;
        }
        // Same sequence as onUpdatePackage, so a change to key building belongs in both.
        String groupName = impl.getGroupName("feed");
        impl.preloadChannel(impl.buildChannelKey(groupName == null ? "" : groupName, channel), null);
    }
}
