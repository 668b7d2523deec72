/*
 * Holds a compliance list row and looks up its CellView once at construction, so binding code
 * reads the field instead of searching the view tree again.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ComplianceItemViewHolder
extends RecyclerView.ViewHolder {
    public final CellView checkView;

    public ComplianceItemViewHolder(View view) {
        super(view);
        this.checkView = (CellView)view.findViewById(R.id.s63);
    }
}
