/*
 * Holds one reward row: its level and reward views, the host presenter, the row position used in
 * reports, and a claiming flag.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class RewardViewHolder extends RecyclerView.ViewHolder {

    public final AvatarView7 levelAvatar;
    public final ScalableTextView2 levelTitle;
    public final ScalableTextView2 levelSubtitle;
    public final AvatarView7 levelIcon;
    public final ScalableTextView2 rewardTitle;
    public final AvatarView7 rewardIcon;
    public final LiveCenterHost presenter;
    public final int position;
    /**
     * ClaimRewardClickListener sets this when a claim starts; while it is true, further claim
     * clicks on this row are ignored.
     */
    public boolean claiming;

    public RewardViewHolder(View view, LiveCenterHost presenter, int position) {
        super(view);
        this.presenter = presenter;
        this.position = position;
        // Each view is looked up once here, so binding code can reuse the fields.
        levelAvatar = (AvatarView7) view.findViewById(R.id.mh_);
        levelTitle = (ScalableTextView2) view.findViewById(R.id.mha);
        levelSubtitle = (ScalableTextView2) view.findViewById(R.id.mhb);
        levelIcon = (AvatarView7) view.findViewById(R.id.mhc);
        rewardTitle = (ScalableTextView2) view.findViewById(R.id.mbo);
        rewardIcon = (AvatarView7) view.findViewById(R.id.mh9);
    }
}
