/*
 * Row holder that caches a title and a subtitle TextView at construction, found through the same
 * ids RankSubtitleViewHolder uses.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class RankTitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subtitle;

    public RankTitleViewHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.ysf);
        this.subtitle = view.findViewById(R.id.yse);
    }
}
