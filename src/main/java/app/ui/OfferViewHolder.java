/*
 * Holds one offer row and resolves its container, name, checkbox, detail and description views
 * once when the holder is created. OfferListAdapter can then set text, colors, margins and click
 * listeners on these views each time the row is bound, without searching the view tree.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class OfferViewHolder
extends RecyclerView.ViewHolder {
    public final ConstraintLayout container;
    public final TuxTextView offerName;
    public final CheckBoxView checkBox;
    public final TuxTextView detailView;
    public final TuxTextView descriptionView;

    public OfferViewHolder(View view) {
        super(view);
        this.container = (ConstraintLayout)view.findViewById(R.id.vxc);
        this.offerName = (TuxTextView)view.findViewById(R.id.vxg);
        this.checkBox = (CheckBoxView)view.findViewById(R.id.vxf);
        this.detailView = (TuxTextView)view.findViewById(R.id.vxh);
        this.descriptionView = (TuxTextView)view.findViewById(R.id.vxl);
    }
}
