package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Uses the same background id as BackgroundViewHolder but never applies the dark-mode background.
 */
public final class BeautyCompactViewHolder extends RecyclerView.ViewHolder {

    public final AvatarView6 compactIconView;
    public final View backgroundView;

    public BeautyCompactViewHolder(final View itemView) {
        super(itemView);
        this.compactIconView = (AvatarView6) itemView.findViewById(R.id.jxy);
        this.backgroundView = itemView.findViewById(R.id.twv);
    }
}
