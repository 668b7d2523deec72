/*
 * Acts on link-room state changes only when the controller reports audio enabled. In non-cohost
 * mode it tells the multi-guest data holder about a link-mic disconnect; in cohost mode it syncs
 * the layout over the presenter's data channel.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MicStateCallback implements LinkMicEvent {
    public final LinkControlPresenter owner;

    public MicStateCallback(LinkControlPresenter linkControlPresenter) {
        this.owner = linkControlPresenter;
    }

    @Override
    public final void onRoomStateChanged(LinkRoomController linkRoomController) {
        boolean audioEnabled;
        // A null controller counts as audio disabled, so nothing happens in either mode.
        if (linkRoomController != null) {
            audioEnabled = linkRoomController.isAudioEnabled();
        } else {
            audioEnabled = false;
        }
        LinkControlPresenter linkControlPresenter = this.owner;
        if (!linkControlPresenter.cohostMode) {
            if (audioEnabled) {
                MultiGuestDataHolder dataHolder = MultiGuestDataHolderProvider.getDataHolder();
                if (dataHolder != null) {
                    dataHolder.onLinkMicDisconnect();
                }
            }
        } else if (audioEnabled) {
            // With no data channel set yet, the layout sync is skipped.
            DataChannel dataChannel = linkControlPresenter.dataChannel;
            if (dataChannel != null) {
                ChannelUtil.syncLayout(dataChannel);
            }
        }
    }

    /**
     * A mic state reset causes no action.
     */
    @Override
    public final void onMicStateReset(LinkRoomController linkRoomController) {
    }
}
