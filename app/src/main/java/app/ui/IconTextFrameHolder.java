/*
 * List item holder that looks up an icon, a text label and a frame container from the item view
 * once, at construction, so binding code reuses the stored references instead of searching again.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconTextFrameHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;
    public final TuxIconView icon;
    public final TuxTextView label;
    public IconTextFrameHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout has no view with the ID, so each field may be
        // null for a layout without it.
        icon = itemView.findViewById(R.id.v5);
        label = itemView.findViewById(R.id.vn);
        container = itemView.findViewById(R.id.v6);
    }
}
