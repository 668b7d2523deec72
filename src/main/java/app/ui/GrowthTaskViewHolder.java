/*
 * Holder for a task row that keeps the data channel and caches its title, subtitle, time text and
 * icon views by id. Unlike the other holders, it also has a mutable item field, which starts null
 * because the constructor does not set it.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class GrowthTaskViewHolder extends RecyclerView.ViewHolder {
    public final DataChannel dataChannel;
    public final ScalableTextView titleView;
    public final ScalableTextView subtitleView;
    public final ScalableTextView timeView;
    public final AutoRtlImageView icon;
    public GrowthTaskListItem item;
    
    public GrowthTaskViewHolder(View itemView, DataChannel dataChannel) {
        super(itemView);
        this.dataChannel = dataChannel;
        this.titleView = itemView.findViewById(R.id.kf6);
        this.subtitleView = itemView.findViewById(R.id.kf5);
        this.timeView = itemView.findViewById(R.id.wq_);
        this.icon = itemView.findViewById(R.id.kf7);

    }
}
