/*
 * Receives IM messages and forwards board messages to the decoration service. Only SMBBoardMessage
 * instances are handled: each one's action and board are wrapped in an AudienceDecorationWrapper
 * and posted with BoardType.AUDIENCE and a channel id string built from the assem's props. Every
 * other message type is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.audience.message.AudienceDecorationMessageAssem;
import com.bytedance.android.livesdk.model.message.SMBBoardMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class AudienceDecorationMessageListener implements OnIMMessageListener {
    public final AudienceDecorationMessageAssem assem;
    public AudienceDecorationMessageListener(AudienceDecorationMessageAssem assem) {
        this.assem = assem;
    }

    @Override
    public String messageListenerBizTag() {
        return "AudienceDecorationMessageAssem";
    }

    @Override
    public IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public void onMessage(IMessage iMessage) {
        if (iMessage instanceof SMBBoardMessage) {
            AudienceDecorationWrapper audienceDecorationWrapper = new AudienceDecorationWrapper(((SMBBoardMessage) iMessage).action, ((SMBBoardMessage) iMessage).board);
            BoardType boardType = BoardType.AUDIENCE;
            // Props are cast to AudienceBoardData, so they must hold that type and be set before a
            // board message arrives.
            AudienceBoardData audienceBoardData = (AudienceBoardData) this.assem.props.getValue();

            DataChannel dataChannel = audienceBoardData.channel;
            String channelIdString;
            // With no channel the key is the empty string; otherwise the numeric channel id
            // becomes its decimal text, e.g. 7001 becomes the string 7001.
            if (dataChannel == null
                || (channelIdString = Long.valueOf(LiveUtilsKt.getChannelId(dataChannel)).toString()) == null) {
                channelIdString = "";
            }

            ServiceLocator26.getService(IPcsService.class).getDecorationService().postBoardMessage(audienceDecorationWrapper, boardType, channelIdString);
        }
    }
}
