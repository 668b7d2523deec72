/*
 * Holds one share-channel row for a RecyclerView. The constructor keeps the root view and the data
 * channel and channel name it was given, and looks up the title, subtitle, icon and divider views
 * once so binding code can use them without repeated lookups.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareChannelViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;
    public final DataChannel dataChannel;
    public final String channelName;
    public final TuxTextView titleView;
    public final TuxTextView subtitleView;
    public final TuxIconView iconView;
    public final View divider;

    public ShareChannelViewHolder(View rootView, DataChannel dataChannel, String channelName) {
        super(rootView);
        this.rootView = rootView;
        this.dataChannel = dataChannel;
        this.channelName = channelName;
        // Each cast assumes the inflated layout has these ids with these view types. A type
        // mismatch throws ClassCastException during construction, and a missing id leaves the
        // field null.
        this.titleView = (TuxTextView) rootView.findViewById(R.id.znl);
        this.subtitleView = (TuxTextView) rootView.findViewById(R.id.zka);
        TuxIconView iconView = (TuxIconView) rootView.findViewById(R.id.z0l);
        this.iconView = iconView;
        View findViewById = rootView.findViewById(R.id.hqw);
        this.divider = findViewById;
    }
}
