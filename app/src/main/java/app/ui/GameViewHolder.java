/*
 * Caches the rank, name and icon views of one game row so GameListAdapter2 can bind them directly.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class GameViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final ScalableTextView2 nameView;
    public final ScalableTextView2 rankView;

    /**
     * An id missing from the layout leaves its field null, which the adapter checks for the rank
     * and name views.
     */
    public GameViewHolder(View itemView) {
        super(itemView);
        this.rankView = itemView.findViewById(R.id.xdh);
        this.nameView = itemView.findViewById(R.id.em0);
        this.iconView = itemView.findViewById(R.id.jpl);
    }
}
