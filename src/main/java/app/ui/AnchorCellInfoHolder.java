/*
 * Holder for an AnchorCell info row, built as an inner InfoViewHolder of its binder. It looks up
 * the icon, the text view and the action button in the row view once and keeps them next to the
 * binder that created it.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.api.model.AnchorCell;
import com.ss.android.ugc.tiktok.lite.R;

public final class AnchorCellInfoHolder extends ExploreItemBinder<AnchorCell, AnchorCellInfoHolder>.InfoViewHolder {
    public final SmartImageView iconView;
    public final AnchorCellBinder adapter;
    public final TextView textView;
    public final TuxButton actionButton;

    public AnchorCellInfoHolder(final AnchorCellBinder adapter, final View view) {
        // This is a qualified super call: the holder is an inner class of the binder, so the
        // binder must be given as its enclosing instance.
        adapter.super(view);
        this.adapter = adapter;
        this.iconView = view.findViewById(R.id.jf1);
        this.textView = (TextView)view.findViewById(R.id.yd5);
        this.actionButton = (TuxButton)view.findViewById(R.id.cbc);
    }
}
