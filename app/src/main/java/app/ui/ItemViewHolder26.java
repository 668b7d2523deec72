/*
 * Caches the child views of one share-panel row so binding needs no repeated lookups; item holds
 * the bound entry and starts out null.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ItemViewHolder26 extends RecyclerView.ViewHolder {
    /**
     * These lookups run after super(view) has set itemView, so each id must exist in the inflated
     * layout or the field is left null.
     */
    public final ImageView iconView = (ImageView) itemView.findViewById(R.id.uas);
    public final TuxTextView titleView = (TuxTextView) itemView.findViewById(R.id.uav);
    public final View dividerView = itemView.findViewById(R.id.uat);
    public final View actionView = itemView.findViewById(R.id.uau);
    public final LinearLayout container = (LinearLayout) itemView.findViewById(R.id.uar);
    public SharePanelItem item;

    public ItemViewHolder26(View view) {
        super(view);
    }
}
