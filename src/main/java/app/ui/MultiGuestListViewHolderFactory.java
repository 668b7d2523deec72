/*
 * An adapter delegate for link player rows that creates LinkPlayerViewHolder2 from a layout and
 * binds LinkPlayerInfo items to it. It holds the data channel, invite listener, data holder and
 * mode and passes them to each holder; subclasses can override createViewHolder to change the row
 * class.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public class MultiGuestListViewHolderFactory extends EoyBaseAdapter {
    public final DataChannel dataChannel;
    public final LinkInviteListener inviteListener;
    public final MultiGuestDataHolder dataHolder;
    public final int mode;

    public MultiGuestListViewHolderFactory(DataChannel dataChannel2, LinkInviteListener linkInviteListener, MultiGuestDataHolder multiGuestDataHolder, int i) {
        this.dataChannel = dataChannel2;
        this.inviteListener = linkInviteListener;
        this.dataHolder = multiGuestDataHolder;
        this.mode = i;
    }

    @Override
    public final void bindWithPayloads(RecyclerView.ViewHolder viewHolder, Object obj, List list) {
        LinkPlayerViewHolder2 linkPlayerViewHolder2 = (LinkPlayerViewHolder2) viewHolder;
        LinkPlayerInfo linkPlayerInfo = (LinkPlayerInfo) obj;
        // These are set on every bind, so recycled holders always carry this factory's listener
        // and data holder, even if they were created elsewhere.
        linkPlayerViewHolder2.inviteListener = this.inviteListener;
        linkPlayerViewHolder2.dataHolder = this.dataHolder;
        // A non-empty payload list means a partial update and goes to bindInfo, while an empty
        // list goes through the base bindItem for a full bind.
        if (true ^ list.isEmpty()) {
            linkPlayerViewHolder2.bindInfo(linkPlayerInfo);
        } else {
            bindItem(linkPlayerViewHolder2, linkPlayerInfo);
        }
    }

    @Override
    public LinkPlayerViewHolder2 createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new LinkPlayerViewHolder2(LiveViewInflater.INSTANCE.inflate(R.layout.hcp, viewGroup, false), this.dataChannel, this.inviteListener, this.dataHolder, this.mode);
    }
}
