/*
 * RecyclerView holder that finds a card's thumbnail, left and right edge views, count text and
 * card container once when it is built, so binding code can reuse them.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TitleTextView countText;
    public final View cardView;
    public final View leftEdge;
    public final View rightEdge;
    public final RoundCornerView thumbnail;

    public ItemViewHolder(View view) {
        super(view);
        // The casts assume these ids hold these view types; a type mismatch throws
        // ClassCastException when the holder is created.
        this.thumbnail = (RoundCornerView) view.findViewById(R.id.x4y);
        this.leftEdge = view.findViewById(R.id.x58);
        this.rightEdge = view.findViewById(R.id.x59);
        this.countText = (TitleTextView) view.findViewById(R.id.q1p);
        this.cardView = view.findViewById(R.id.c38);
    }
}
