/*
 * Row holder for a service-bio item; it looks up its title, description, icon and action-list
 * views once at construction and carries a mutable link adapter plus the bound item for callbacks
 * to read.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ItemViewHolder17 extends RecyclerView.ViewHolder {
   
    public ThirdPartyLinkAdapter linkAdapter;
    public final ScalableTextView2 titleView;
    public final ScalableTextView2 descView;
    public final LiveIconView iconView;
    public final CoHostRecyclerView actionView;
    /**
     * Stays null until a binder sets it; HolderUpdateCallback reads it at call time and does
     * nothing while it is null.
     */
    public ServiceBioItem item;

    public ItemViewHolder17(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.u6d);
        this.titleView = itemView.findViewById(R.id.title);
        this.descView = itemView.findViewById(R.id.desc);
        this.iconView = itemView.findViewById(R.id.ji4);
        this.actionView = itemView.findViewById(R.id.ffr);
    }

    
}
