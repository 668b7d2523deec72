/*
 * Base RecyclerView holder for live-center rows. Subclasses implement bindItem and read the
 * context, room id, data channel and detail data from the host on each call, so nothing is cached
 * here.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.broadcast.setting.LiveCenterNativePageRenew;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import alrelin.api.anchor_data.RealtimeLiveCenterDetailData;

public abstract class LiveCenterViewHolder extends RecyclerView.ViewHolder {

    public final LiveCenterHost host;

    public final Context getContext() {
        return host.getContext();
    }

    public final long getRoomId() {
        return host.getChannelId();
    }

    public final DataChannel getDataChannel() {
        return host.getDataChannel();
    }

    public final RealtimeLiveCenterDetailData getDetailData() {
        return host.getDetailData();
    }

    public final void applyBackground() {
        // The structure flag wins and clears the background; otherwise the renew flag applies the
        // host's drawable, and with both flags off the current background is left unchanged.
        if (LiveCenterStructureOpt.INSTANCE.isEnable()) {
            itemView.setBackground(null);
        } else if (LiveCenterNativePageRenew.INSTANCE.isEnable()) {
            itemView.setBackground(host.getBackground());
        }
    }

    public abstract void bindItem(int position);

    public LiveCenterViewHolder(View itemView, LiveCenterHost host) {
        super(itemView);
        this.host = host;
    }
}
