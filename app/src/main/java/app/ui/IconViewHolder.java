/*
 * Holds a recycler row view and looks up its icon child by resource ID once, at construction, so
 * binding code can reach it directly.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final TuxIconView iconView;

    public IconViewHolder(View view) {
        super(view);
        // If no view has this ID the field is left null, which is why binding code null-checks it.
        this.iconView = (TuxIconView) view.findViewById(R.id.tq6);
    }
}
