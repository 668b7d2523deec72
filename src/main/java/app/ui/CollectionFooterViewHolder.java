/*
 * A list view holder for the footer of a collection content list. It inflates its layout against
 * the parent, keeps the owning assem, and looks up the frame container and constraint layout once.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class CollectionFooterViewHolder extends RecyclerView.ViewHolder {
    public final CollectionContentAssem assem;
    public final FrameLayout footerContainer;
    public final ConstraintLayout contentLayout;
    public CollectionFooterViewHolder(CollectionContentAssem assem, ViewGroup parent) {
        // Passing false leaves attaching to RecyclerView, which adds the item view itself and
        // rejects a view that already has a parent.
        super(ViewUtils.inflate(ViewUtils.from(parent.getContext()), R.layout.c8_, parent, false));
        this.assem = assem;
        this.footerContainer = (FrameLayout)this.itemView.findViewById(R.id.qof);
        this.contentLayout = (ConstraintLayout)this.itemView.findViewById(R.id.qnz);
    }
}
