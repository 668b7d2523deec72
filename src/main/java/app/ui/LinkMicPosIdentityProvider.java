/*
 * Zoom model built on a DataChannel that reads its zoom target from getPositionIdentities() and
 * applies nothing. applyZoomPosition has an empty body. getZoomedLinkMicId returns the value of
 * the first identity of type 1. getZoomedPosition takes the first identity of type 2 and passes
 * its value to the link room controller's getOnlineMicByUser, then returns that mic's position.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;

import alrelin.linkmic.common.PosIdentity;

public final class LinkMicPosIdentityProvider extends ZoomAudienceModel {
    public LinkMicPosIdentityProvider(DataChannel dataChannel) {
        super(dataChannel);
    }

    @Override
    public void applyZoomPosition(int i, LinkMicLayoutController linkMicLayoutController) {
    }

    @Override
    public String getZoomedLinkMicId() {
        Iterator<PosIdentity> it = getPositionIdentities().iterator();
        PosIdentity found = null;
        while (it.hasNext()) {
            PosIdentity next = it.next();
            // Only the first match counts; later type-1 entries are ignored, and null is returned
            // when there is none.
            if (next.type == 1) {
                found = next;
                break;
            }
        }
        if (found != null) {
            return found.value;
        }
        return null;
    }

    @Override
    public Integer getZoomedPosition() {
        PosIdentity found = null;
        for (PosIdentity identity : getPositionIdentities()) {
            if (identity.type == 2) {
                found = identity;
                break;
            }
        }
        if (found == null) {
            return null;
        }
        // Each missing link returns null rather than throwing: no type-2 entry, a null value, no
        // controller, no online mic for that value, or no position data.
        String value = found.value;
        if (value != null) {
            LinkRoomController controller =
                LiveInteractServiceUtils.getMultiGuestV3Service().getLinkRoomController();
            OnLineMicInfo onlineMicInfo = controller != null ? controller.getOnlineMicByUser(value) : null;
            if (onlineMicInfo != null) {
                MicPositionInfo micPositionData = onlineMicInfo.getMicPositionData();
                if (micPositionData != null) {
                    return micPositionData.getPosition();
                }
                return null;
            }
            return null;
        }
        return null;
    }
}
