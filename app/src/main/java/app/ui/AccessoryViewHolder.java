/*
 * Holds the CellView found under R.id.xtl for a RecyclerView row and, when ThemeAttrResolver2
 * resolves R.attr.a0p to a color, paints that cell's background with it.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class AccessoryViewHolder extends RecyclerView.ViewHolder {
    public final CellView accessory;

    public AccessoryViewHolder(View view) {
        super(view);
        CellView cellView = (CellView) view.findViewById(R.id.xtl);
        Integer resolveAttr = ThemeAttrResolver2.resolveAttr(R.attr.a0p, cellView.getContext());
        // A null result leaves the background the layout already gives the cell.
        if (resolveAttr != null) {
            view.findViewById(R.id.xtl).setBackgroundColor(resolveAttr.intValue());
        }
        this.accessory = cellView;
    }
}
