/*
 * Link listener bound to one LinkControlWidget that reacts to stream URL changes. A non-empty URL
 * is put into the widget's data channel under the RtcSeiReceivedChannel key, where other readers
 * of that channel can pick it up. The invite, indexed-event, seat-event, channel-created and
 * alternate-invite callbacks are overridden with empty bodies, so those events lead to no action
 * here.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.RtcSeiReceivedChannel;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class LinkControlMessageListener2 extends DefaultLinkListener {
    public final LinkControlWidget widget;

    public LinkControlMessageListener2(LinkControlWidget widget) {
        super();
        this.widget = widget;
    }

    @Override
    public final void onStreamUrlChanged(String userId, String streamUrl) {
        Map<String, Object> config = AppConfig2.config;
        // A null or empty URL is dropped, so the channel keeps whatever URL it last held.
        if (!TextUtils.isEmpty(streamUrl)) {
            DataChannel dataChannel = widget.dataChannel;
            // The widget's data channel can be null, and then the URL is dropped without any
            // error.
            if (dataChannel != null) {
                // The userId argument is not used, so the latest non-empty URL is stored no matter
                // which user it came from.
                dataChannel.put(RtcSeiReceivedChannel.class, streamUrl);
            }
        }
    }

    @Override
    public final void onInvite(LinkSession session, InviteMessage inviteMsg) {
    }

    @Override
    public final void onIndexedEvent(int eventType, LinkSession session) {
    }

    @Override
    public final void onSeatEvent(LinkSession session, int eventType) {
    }

    @Override
    public final void onChannelCreated(LinkSession session, CreateChannelMessage createChannelMsg) {
    }

    @Override
    public final void onInviteAlt(LinkSession session, InviteMessage inviteMsg) {
    }
}
