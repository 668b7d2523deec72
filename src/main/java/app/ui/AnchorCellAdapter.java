/*
 * Binds AnchorCell items into list rows. createViewHolder inflates the row layout and wraps it in
 * an AnchorCellViewHolder. bindViewHolder then loads the cell's icon URI into that holder's avatar
 * view.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.api.model.AnchorCell;
import com.ss.android.ugc.aweme.api.model.AnchorIcon;
import com.ss.android.ugc.tiktok.lite.R;

public final class AnchorCellAdapter extends ExploreItemBinder {
    public AnchorCellAdapter(final AnchorListHost host) {
        super(host);
    }

    @Override
    public final void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object o) {
        // Both casts assume the holder came from createViewHolder and the item is an AnchorCell;
        // anything else throws ClassCastException.
        final AnchorCellViewHolder anchorCellViewHolder = (AnchorCellViewHolder) viewHolder;
        final AnchorCell anchorCell = (AnchorCell) o;
        final AvatarImageView imageView = anchorCellViewHolder.avatarView;
        final AnchorIcon icon = anchorCell.icon;
        String uri;
        // A cell with no icon still reaches the loader, with a null URI, so every bind issues a
        // load.
        if (icon != null) {
            uri = icon.uri;
        } else {
            uri = null;
        }
        ImageLoader.load(imageView, uri, -1, -1);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        return new AnchorCellViewHolder(this, ViewUtils.inflate(layoutInflater, R.layout.cxw, viewGroup, false));
    }
}
