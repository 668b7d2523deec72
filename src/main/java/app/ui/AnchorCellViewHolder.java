/*
 * Holder created by AnchorCellAdapter that caches the row's avatar view, which bindViewHolder
 * fills with the cell icon.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.api.model.AnchorCell;
import com.ss.android.ugc.tiktok.lite.R;

public final class AnchorCellViewHolder extends ExploreItemBinder<AnchorCell, AnchorCellViewHolder>.ItemViewHolder {
    public final AvatarImageView avatarView;
    
    public AnchorCellViewHolder(final AnchorCellAdapter adapter, final View view) {
        // adapter.super ties this inner holder to its enclosing binder.
        adapter.super(view);
        this.avatarView = (AvatarImageView) view.findViewById(R.id.jkb);
    }
}
