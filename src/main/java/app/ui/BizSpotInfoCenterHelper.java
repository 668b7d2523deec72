/*
 * Creates a BizSpotInfoCenter from a data channel and hands it to the service locator, and reads
 * the locator entry named BIZ_SPOT_INFO_CENTER back. When creating, the helper subscribes the
 * center's listener to sticky link-mic layout state messages if the center's message manager is
 * available, then provides the center and logs.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.BizSpotInfoCenter;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public final class BizSpotInfoCenterHelper {

    public static IBizSpotInfoCenter getBizSpotInfoCenter() {
        final Object center = LiveServiceLocator.INSTANCE.lookup("BIZ_SPOT_INFO_CENTER");
        // A missing entry, or one of another type, gives null.
        if (center instanceof IBizSpotInfoCenter) {
            return (IBizSpotInfoCenter) center;
        }
        return null;
    }

    public static void createBizSpotInfoCenter(final DataChannel dataChannel) {
        // A null channel creates nothing, registers nothing and logs nothing here.
        if (dataChannel != null) {
            final BizSpotInfoCenter center = new BizSpotInfoCenter(dataChannel);
            final IMessageManager imManager = (IMessageManager)center.messageManager.getValue();
            if (imManager != null) {
                imManager.addStickyMessageListener(MessageType.LINK_MIC_LAYOUT_STATE_MESSAGE.getIntType(), center.listener);
            }
            LiveServiceLocator.INSTANCE.provide(center, null);
            LinkMicALogger.iWithDefaults(12, "BizSpotInfoCenter", "BizSpotInfoCenter create instance", null, null);
        }
    }
}
