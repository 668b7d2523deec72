/*
 * Holds the icon and background views of one compact beauty list item, looked up once from the
 * item view so binding code can reuse them.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class BeautyCompactViewHolder extends RecyclerView.ViewHolder {

    public final DraweeImageView compactIconView;
    public final View backgroundView;

    public BeautyCompactViewHolder(final View itemView) {
        super(itemView);
        this.compactIconView = (DraweeImageView) itemView.findViewById(R.id.jxy);
        this.backgroundView = itemView.findViewById(R.id.twv);
    }
}
