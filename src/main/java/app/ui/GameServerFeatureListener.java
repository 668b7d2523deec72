/*
 * Subscribes to game server feature messages through the message manager held in a data channel.
 * Each feature's id, value and value map is pushed to ILiveGameService. attach must run first: it
 * stores the channel and registers this listener only when both the channel and its message
 * manager are non-null. Messages of other types are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.GameServerFeature;
import com.bytedance.android.livesdk.model.message.GameServerFeatureMessage;
import com.bytedance.android.livesdkapi.host.ILiveGameService;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class GameServerFeatureListener implements OnMessageListener {
    
    public DataChannel dataChannel;

    public final void attach(final DataChannel dataContext) {
        this.dataChannel = dataContext;
        Map<String, Object> params = GlobalParams.PARAMS;
        if (dataContext == null) {
            return;
        }
        // If the channel holds no message manager, the channel is still stored, but no messages
        // will arrive through this path.
        final IMessageManager messageManager = (IMessageManager)dataContext.get(MessageManagerKey.class);
        if (messageManager != null) {
            messageManager.addMessageListener(MessageType.GAME_SERVER_FEATURE_MESSAGE.getIntType(), this);
        }
    }

    @Override
    public final void onMessage(IMessage message) {
        // The exception is caught on the spot, so a null message only ends the call early; nothing
        // propagates to the caller.
        if (message == null) {
            // a null message is dropped without further handling
            try {
                "Required value was null.".toString();
                throw new IllegalStateException("Required value was null.");
            } catch (IllegalStateException e) {
                return;
            }
        }
        if (message instanceof GameServerFeatureMessage) {
            GameServerFeatureMessage msg = (GameServerFeatureMessage) message;
            Map<String, Object> params = GlobalParams.PARAMS;
            List<GameServerFeature> list = msg.allFeatures;
            // A null feature list is skipped. Features are forwarded one by one in list order, and
            // the game service is looked up again for each one.
            if (list != null) {
                Iterator<GameServerFeature> it = list.iterator();
                while (it.hasNext()) {
                    GameServerFeature gameServerFeature = it.next();
                    Map<String, Object> featureParams = GlobalParams.PARAMS;
                    LiveServices.getService(ILiveGameService.class).updateServerFeature(gameServerFeature.id, gameServerFeature.value, gameServerFeature.valueMap);
                }
            }
        }
    }
}
