/*
 * Binds countdown rank rows in a recycler list. Each item shows or hides a history container and,
 * when a countdown is in progress, shows its progress and score. The adapter keeps the battle id
 * and data channel passed to its constructor. The holder's child views are read through getValue
 * on each bind.
 */
package app.ui;

import Y.ACListenerS144S0100000_26;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multilive.model.FanTicketRanklistResponse;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.data.multi_guest_play.UserCountdownRecord;

import X._0tN1;

public final class FanTicketRankAdapter extends _0tN1 {
    public final DataChannel channel;
    public final long battleId;

    public FanTicketRankAdapter(long battleId, DataChannel channel) {
        this.channel = channel;
        this.battleId = battleId;
    }

    @Override
    public final void LIZJ(RecyclerView.ViewHolder holder, Object item) {
        FanTicketRankViewHolder rankViewHolder = (FanTicketRankViewHolder) holder;
        FanTicketRanklistResponse.CountdownInfo info = (FanTicketRanklistResponse.CountdownInfo) item;
        
        // The container is shown only when history exists, and it gets a click listener built from
        // this adapter and the flag value 256 whether it is visible or not.
        View container = (View) rankViewHolder.container.getValue();
        boolean historyExists = info.historyExists;
        final int flags = 256;
        
        ViewUtils.setVisibleOrGone(container, historyExists);
        ViewUtils2.setClickListener((ViewGroup) rankViewHolder.container.getValue(), new ACListenerS144S0100000_26(this, flags));
        
        UserCountdownRecord inProgressRecord = info.inProgressRecord;
        // With an in-progress record, the progress line reads the resource string, then " | ",
        // then the formatted progress. The score line is visible only for a positive target score,
        // so a target of 0 hides it even though its text is still set.
        if (inProgressRecord != null) {
            ScreenUtils10.setVisibility(0, (View) rankViewHolder.progressText.getValue());
            
            StringBuilder progressString = StringBuilderUtils.newBuilder()
                    .append(ResourceUtils4.getStringResource(R.string.p0z))
                    .append(" | ")
                    .append(ScoreSpanFormatter.formatProgress(inProgressRecord));
            
            ((TextView) rankViewHolder.progressText.getValue()).setText(StringBuilderUtils.build(progressString));
            
            View scoreView = (View) rankViewHolder.scoreText.getValue();
            boolean isPositiveTarget = inProgressRecord.targetScore > 0L;
            ViewUtils.setVisibleOrGone(scoreView, isPositiveTarget);
            
            TextView textView = (TextView) rankViewHolder.scoreText.getValue();
            Context context = ((View) rankViewHolder.scoreText.getValue()).getContext();
            textView.setText(ScoreSpanFormatter.buildScoreSpan(inProgressRecord, context));
        } else {
            DimenUtils.hide((View) rankViewHolder.progressText.getValue());
            DimenUtils.hide((View) rankViewHolder.scoreText.getValue());
        }
    }

    @Override
    public final RecyclerView.ViewHolder LJ(LayoutInflater inflater, ViewGroup parent) {
        // The holder is built from the parent alone.
        return new FanTicketRankViewHolder(parent);
    }
}
