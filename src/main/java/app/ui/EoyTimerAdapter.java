/*
 * Adapter for the hint header row. Binding shows the item's text and starts a countdown of its
 * remaining seconds, which FormattedCountdownTimer writes into the holder's hour, minute and third
 * field. The adapter keeps one timer, so each bind cancels the previous timer and recycling
 * cancels it too. padTwoDigits is shared with the timer for formatting.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class EoyTimerAdapter extends BaseAdapter {
    public CountDownTimer timer;

    public EoyTimerAdapter() {
        super();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object item) {
        CoHostInviteHeaderViewHolder holder = (CoHostInviteHeaderViewHolder)viewHolder;
        // remainingSec is in seconds, so 90 becomes 90000 ms for the timer.
        long remainingMillis = ((EOYHintItem)item).remainingSec * 1000;
        CountDownTimer currentTimer = this.timer;
        if(currentTimer != null) {
            currentTimer.cancel();
        }

        // The new timer replaces the field only after the old one is cancelled, so at most one
        // timer started here keeps updating views.
        this.timer = new FormattedCountdownTimer(holder, this, remainingMillis).start();
        holder.titleView.getValue().setText(((EOYHintItem)item).text);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
        return new CoHostInviteHeaderViewHolder(ViewUtils5.inflate(inflater, R.layout.gqx, parent, false));
    }

    @Override
    public final void onViewRecycled(final RecyclerView.ViewHolder viewHolder) {
        CountDownTimer currentTimer = this.timer;
        if(currentTimer != null) {
            currentTimer.cancel();
        }
    }

    /**
     * Values below 10 get a leading zero and others are printed as they are: 7 gives "07", 10
     * gives "10", and 125 gives "125".
     */
    public static String padTwoDigits(final long value) {
        String text;
        long limit = 10;
        if(value < limit) {
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("0");
            builder.append(value);
            text = StringBuilderUtils.build(builder);
        }
        else {
            text = String.valueOf(value);
        }

        return text;
    }
}
