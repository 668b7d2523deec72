/*
 * Caches five child views of a grid-style beauty list item, found by id once at construction so
 * binding can reuse them without repeated lookups.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class BeautyGridViewHolder extends RecyclerView.ViewHolder {

    public final View titleContainer;
    public final View contentView;
    public final DraweeImageView avatarView;
    public final TextView labelView;
    public final ImageView iconView;

    public BeautyGridViewHolder(final View itemView) {
        super(itemView);
        this.titleContainer = itemView.findViewById(R.id.l7s);
        this.contentView = itemView.findViewById(R.id.by9);
        // The avatar and label casts throw ClassCastException if the layout puts a different view
        // type under these ids.
        this.avatarView = (DraweeImageView) itemView.findViewById(R.id.kus);
        this.labelView = (TextView) itemView.findViewById(R.id.z6m);
        this.iconView = (ImageView) itemView.findViewById(R.id.l9x);
    }
}
