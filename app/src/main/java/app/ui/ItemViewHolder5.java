/*
 * RecyclerView holder that looks up a container, a title and an icon in the item view once at
 * construction and gives the container a foreground drawable.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ItemViewHolder5 extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView iconView;
    public final TextView titleView;

    public ItemViewHolder5(View view) {
        super(view);
        this.container = view.findViewById(R.id.dlg);
        // The casts assume these ids resolve to a TextView and an ImageView.
        this.titleView = (TextView) view.findViewById(R.id.z6a);
        this.iconView = (ImageView) view.findViewById(R.id.jgn);
        this.container.setForeground(DrawableUtils3.getDrawable(this.container.getContext(), R.drawable.des));
    }
}
