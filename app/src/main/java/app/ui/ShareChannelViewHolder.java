package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * The data channel and channel name are only stored here; no view content is set at construction.
 */
public final class ShareChannelViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;
    public final DataChannel dataChannel;
    public final String channelName;
    public final TuxTextView titleView;
    public final TuxTextView subtitleView;
    public final TuxIconView iconView;
    public final View divider;

    public ShareChannelViewHolder(View view, DataChannel dataChannel, String str) {
        super(view);
        this.rootView = view;
        this.dataChannel = dataChannel;
        this.channelName = str;
        // The title id znl is shared with ShareTitleViewHolder, so both layouts must define it.
        this.titleView = (TuxTextView) view.findViewById(R.id.znl);
        this.subtitleView = (TuxTextView) view.findViewById(R.id.zka);
        TuxIconView iconView = (TuxIconView) view.findViewById(R.id.z0l);
        this.iconView = iconView;
        View findViewById = view.findViewById(R.id.hqw);
        this.divider = findViewById;
    }
}
