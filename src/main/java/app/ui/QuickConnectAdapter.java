/*
 * Single-view-type adapter that inflates layout hc_ into a MicRoomStatusViewHolder and binds on
 * every bind call, with or without payloads. The constructor's action listener and dismiss
 * callback reach each holder twice: once through the holder constructor and again on every bind.
 * On bind, the dismiss callback goes into the holder's actionListener field.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

/**
 * 快速连接适配器。
 */
public final class QuickConnectAdapter extends EoyBaseAdapter {

    public final ActionListener6 actionListener;
    public final DataChannel channel;
    public final boolean enabled;
    public final DismissCallback3 dismissCallback;

    public QuickConnectAdapter(ActionListener6 actionListener, DataChannel channel,
            DismissCallback3 dismissCallback) {
        this.actionListener = actionListener;
        this.channel = channel;
        // Fixed false, so every holder this adapter creates receives enabled = false.
        this.enabled = false;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new MicRoomStatusViewHolder(
                ViewUtils5.inflate(inflater, R.layout.hc_, viewGroup, false),
                actionListener, channel, enabled, dismissCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object bindData, List list) {
        MicRoomStatusViewHolder holder = (MicRoomStatusViewHolder) viewHolder;
        holder.listener = actionListener;
        // The holder's actionListener field receives the DismissCallback3, while its listener
        // field takes the ActionListener6.
        holder.actionListener = dismissCallback;
        bind(holder, bindData);
    }
}
