/*
 * List item holder that finds an icon, a text label and an accessory view once when it is built,
 * so binding code can read the stored fields directly.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconTextHolder extends RecyclerView.ViewHolder {
    public final TuxIconView icon;
    public final TuxTextView label;
    public final View accessoryView;

    public IconTextHolder(View itemView) {
        super(itemView);
        // The icon and label use the same IDs as IconTextFrameHolder, so both holders can work
        // with layouts that share these views.
        icon = itemView.findViewById(R.id.v5);
        label = itemView.findViewById(R.id.vn);
        accessoryView = itemView.findViewById(R.id.u4);
    }
}
