/*
 * Row binder that shows one UserCountdownRecord per RecyclerView row: it creates a
 * CountdownViewHolder for the parent and, on bind, fills the holder's count, score and status text
 * views from the record.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import webcast.data.multi_guest_play.UserCountdownRecord;

public final class MultiGuestCountdownAdapter extends RowBinder {
    public MultiGuestCountdownAdapter() {
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CountdownViewHolder(parent);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        CountdownViewHolder countdownHolder = (CountdownViewHolder) holder;
        UserCountdownRecord data = (UserCountdownRecord) item;

        // Each bind makes the count view visible, writes the score as plain text into it, sets a
        // formatted score span built with the score view's own context, and picks one of two
        // status strings depending on whether the record's achieved flag is set.
        ViewVisibility4.setVisibility(View.VISIBLE, (View) countdownHolder.countView.getValue());
        ((TextView) countdownHolder.countView.getValue()).setText(String.valueOf(ScoreSpanFormatter.getScore(data)));
        ((TextView) countdownHolder.scoreView.getValue()).setText(ScoreSpanFormatter.buildScoreSpan(data, ((View) countdownHolder.scoreView.getValue()).getContext()));
        ((TextView) countdownHolder.statusView.getValue()).setText(
                data.achieved ? DisplayUtils3.getStringResource(R.string.p0t) : DisplayUtils3.getStringResource(R.string.p0x));
    }
}
