/*
 * Row holder that caches two TextViews at construction; it looks up the same two ids as
 * RankTitleViewHolder, so either holder can wrap the same layout.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class RankSubtitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView primaryText;
    public final TextView secondaryText;

    public RankSubtitleViewHolder(View view) {
        super(view);
        this.primaryText = view.findViewById(R.id.ysf);
        this.secondaryText = view.findViewById(R.id.yse);
    }
}
