/*
 * Holds the two text views of the summary reward row, found by id once at construction, which
 * LiveJourneyRewardAdapter fills with the first level's number and reward count.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class LevelRewardViewHolder extends RecyclerView.ViewHolder {

    public final ScalableTextView2 levelView;
    public final ScalableTextView2 rewardNumView;

    public LevelRewardViewHolder(View view) {
        super(view);
        levelView = (ScalableTextView2) view.findViewById(R.id.sut);
        rewardNumView = (ScalableTextView2) view.findViewById(R.id.suu);
    }
}
