/*
 * Adapter for layout gtj that wraps each view in a RankTextViewHolder and binds it by copying a
 * RankTextItem2's text into that holder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class RankTitleAdapter extends BaseItemAdapter {
    public RankTitleAdapter() {
        super(R.layout.gtj, Boolean.FALSE);
    }

    /**
     * The item must be a RankTextItem2 and the holder a RankTextViewHolder, or the casts throw.
     */
    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
        ((RankTextViewHolder) viewHolder).text.setText(((RankTextItem2) obj).text);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view, ViewGroup viewGroup) {
        return new RankTextViewHolder(view);
    }
}
