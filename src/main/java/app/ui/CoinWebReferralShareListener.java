/*
 * Share event listener for a CoinWebReferralChannelShareProtocol that reacts to a channel being
 * chosen and to a share finishing. It acts on either only while ShareServiceHolder reports the
 * activity in protocol.LLILLL as enabled. A selection also needs the chosen PanelItem to be
 * enabled by default; it then calls LJIILLIIL on ISpecActService and logs the share with three
 * protocol fields and the channel key. A finished share makes the same service call and shows a
 * second share tip.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.protocol.channel.CoinWebReferralChannelShareProtocol;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.specact.api.ISpecActService;

import java.util.List;

public final class CoinWebReferralShareListener implements ShareEventListener {

    public final CoinWebReferralChannelShareProtocol protocol;

    public CoinWebReferralShareListener(CoinWebReferralChannelShareProtocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public void onShareSelected(
            PanelItem channelType, boolean isExpanded, BaseSharePackage request, Context context) {
        if (!ShareServiceHolder.INSTANCE.isActivityEnabled(protocol.LLILLL)
                || !channelType.isEnabledByDefault()
        ) {
            return;
        }
        ((ISpecActService) ServiceManager.get().getService(ISpecActService.class)).LJIILLIIL();
        ShareActions2.sendShareLog(
                protocol.LLILZLL,
                protocol.LLILZ,
                protocol.LLILZIL,
                channelType.key());
    }

    @Override
    public void onChannelsChanged(BaseSharePackage request, List channelGroups) {
    }

    @Override
    public void onShareFinished() {
        if (ShareServiceHolder.INSTANCE.isActivityEnabled(protocol.LLILLL)) {
            ((ISpecActService) ServiceManager.get().getService(ISpecActService.class)).LJIILLIIL();
            ShareActions2.showSecondShareTip();
        }
    }
}
