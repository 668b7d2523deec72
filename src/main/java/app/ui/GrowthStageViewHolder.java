/*
 * Caches the views of a stage row: a title, a stage icon and its text, a progress bar and a count
 * text. Each is looked up once by id when the holder is created, so binding code can reuse them
 * without searching the view tree again.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * 包含标题和进度条的View Holder
 */
public final class GrowthStageViewHolder extends RecyclerView.ViewHolder {
    public final ScalableTextView titleView;
    public final AutoRtlImageView stageIcon;
    public final ScalableTextView stageText;
    public final ProgressBar progressBar;
    public final ScalableTextView countText;

    public GrowthStageViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.wqv);
        this.stageIcon = itemView.findViewById(R.id.wq6);
        this.stageText = itemView.findViewById(R.id.wq_);
        this.progressBar = itemView.findViewById(R.id.wqj);
        this.countText = itemView.findViewById(R.id.wql);
    }

}
