/*
 * Delegate that creates InviteGuestViewHolder rows, handing each one the DataChannel and
 * LiveInviteShareSender this delegate was built with.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class InviteGuestViewHolderFactory extends BaseDelegate {
    public final DataChannel channel;
    public final LiveInviteShareSender shareSender;

    public InviteGuestViewHolderFactory(DataChannel dataChannel, LiveInviteShareSender liveInviteShareSender) {
        this.channel = dataChannel;
        this.shareSender = liveInviteShareSender;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself; the
        // parent is passed so the layout params resolve.
        View view = ViewHelper.inflate(layoutInflater, R.layout.hb_, viewGroup, false);
        return new InviteGuestViewHolder(view, this.channel, this.shareSender);
    }
}
