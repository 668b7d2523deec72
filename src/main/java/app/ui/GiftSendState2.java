/*
 * Tracks a room id and two counters across a fragment's lifetime. On attach, it reads the room id
 * from the channel and registers an async listener for GIFT messages, with a dispatcher pointing
 * back at this object. On destroy, it resets all three fields to zero.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public final class GiftSendState2 implements FragmentChannelListener {
    public int sentCount=0;
    public int comboCount=0;
    public long roomId = 0L;

    @Override
    public void onFragmentDestroy() {
        sentCount = 0;
        comboCount = 0;
        roomId = 0L;
    }

    @Override
    public void onFragmentAttached(Fragment fragment, DataChannel fragmentProvider) {
        Room room;
        // The room id falls back to 0 when there is no channel or the channel has no room.
        roomId = fragmentProvider != null && (room = (Room) fragmentProvider.cd0(RoomChannel.class)) != null ? room.getId() : 0L;
        IMessageManager manager;
        if (fragmentProvider != null && (manager = (IMessageManager) fragmentProvider.cd0(MessageManagerKey.class)) != null) {
            MessageType2 msgType = MessageType2.GIFT;
            manager.addAsyncMessageListener(msgType.getIntType(), new MessageListenerDispatcher2(this,3));
        }
    }
}
