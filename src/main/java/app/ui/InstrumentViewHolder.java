/*
 * Caches the root view, icon, title and check box of one instrument row so InstrumentListAdapter
 * can bind them without repeated lookups. root is the whole item view and serves as the row's
 * click target.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class InstrumentViewHolder extends RecyclerView.ViewHolder {
    public final CheckableView2 checkBox;
    public final SmartImageView icon;
    public final View root;
    public final TuxTextView title;

    public InstrumentViewHolder(View view) {
        super(view);
        this.root = view;
        this.icon = (SmartImageView) view.findViewById(R.id.ji4);
        this.title = (TuxTextView) view.findViewById(R.id.title);
        this.checkBox = (CheckableView2) view.findViewById(R.id.s0c);
    }
}
