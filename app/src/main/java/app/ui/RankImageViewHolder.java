/*
 * Row holder for the rank list that looks up its two ImageViews once at construction, so binding
 * code reads the fields directly.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class RankImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final ImageView badge;

    public RankImageViewHolder(View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.l4i);
        this.badge = view.findViewById(R.id.l4j);
    }
}
