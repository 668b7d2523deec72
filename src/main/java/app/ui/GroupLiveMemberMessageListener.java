/*
 * Keeps the group live member list stored in a data channel current from member notify messages.
 * Each message is logged and then compared by create time with the stored list. If the message is
 * newer, or nothing is stored yet, it becomes a new GroupLiveMemberListInfo holding the host id,
 * the members and the create time.
 */
package app.ui;

import com.bytedance.android.livesdk.grouplive.datachannel.GroupLiveMemberList;
import com.bytedance.android.livesdk.model.message.GroupLiveMemberNotifyMessage;
import com.bytedance.android.livesdk.model.message.MemberInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import java.util.List;

public final class GroupLiveMemberMessageListener implements OnMessageListener {

    public final DataChannel dataChannel;

    public GroupLiveMemberMessageListener(final DataChannel dataChannel) {
        super();
        this.dataChannel = dataChannel;
    }

    @Override
    public final void onMessage(IMessage msg) {
        if (msg != null && msg instanceof GroupLiveMemberNotifyMessage) {
            // Calling size() on memberInfo assumes the list is non-null; a null list throws before
            // anything is stored.
            LiveLogger.info("GroupLiveMemberService", "onMessage;host=" + ((GroupLiveMemberNotifyMessage)msg).hostUserId + ";members=" + ((GroupLiveMemberNotifyMessage)msg).memberInfo.size());
            // Without a channel, the staleness check is skipped; the info is still built but is
            // never stored.
            if (this.dataChannel != null) {
                final GroupLiveMemberListInfo old = (GroupLiveMemberListInfo) this.dataChannel.get(GroupLiveMemberList.class);
                // skip messages not newer than the list already stored
                if (old != null && old.getTimeStamp() >= ((GroupLiveMemberNotifyMessage)msg).baseMessage.createTime) {
                    LiveLogger.info("GroupLiveMemberService", "ignore older IM " + ((GroupLiveMemberNotifyMessage)msg).getMessageId());
                    return;
                }
            }
            final long hostUserId = ((GroupLiveMemberNotifyMessage)msg).hostUserId;
            final List<MemberInfo> memberInfo = ((GroupLiveMemberNotifyMessage)msg).memberInfo;
            final long createTime = ((GroupLiveMemberNotifyMessage)msg).baseMessage.createTime;
            final GroupLiveMemberListInfo info = new GroupLiveMemberListInfo(hostUserId, memberInfo, createTime);
            if (this.dataChannel != null) {
                this.dataChannel.put(GroupLiveMemberList.class, info);
            }
        }
    }
}
