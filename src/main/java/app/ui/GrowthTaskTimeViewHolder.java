/*
 * Holder for a timed task row that keeps the data channel and caches its icon, title, time text
 * and action button, each looked up once by id. Its time view uses id wq_, the same id as the
 * stage and task holders' text views.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class GrowthTaskTimeViewHolder extends RecyclerView.ViewHolder {
    public final DataChannel dataChannel;
    public final AutoRtlImageView icon;
    public final ScalableTextView titleView;
    public final ScalableTextView timeView;
    public final LoadingIconButton actionButton;
    
    public GrowthTaskTimeViewHolder(View itemView, DataChannel dataChannel) {
        super(itemView);
        this.dataChannel = dataChannel;
        this.icon = itemView.findViewById(R.id.dne);
        this.titleView = itemView.findViewById(R.id.dnc);
        this.timeView = itemView.findViewById(R.id.wq_);
        this.actionButton = itemView.findViewById(R.id.dn_);

    }
}
