/*
 * Holds a rank header row's avatar, title and description views, looked up once by id at
 * construction, plus mutable countdown state.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class RankHeaderViewHolder extends RecyclerView.ViewHolder {
    public final AutoRtlImageView avatarView;
    public final TextView titleView;
    public final TextView descView;
    public CountdownTimer9 timer;
    /**
     * Whole seconds left, written by RankCountdownCallback on each tick and reset to 0 when the
     * countdown finishes.
     */
    public long cachedTime;
    public int cachedIndex;

    public RankHeaderViewHolder(View view) {
        super(view);
        this.avatarView = (AutoRtlImageView) view.findViewById(R.id.lbk);
        this.titleView = (TextView) view.findViewById(R.id.zca);
        this.descView = (TextView) view.findViewById(R.id.zc_);
    }
}
