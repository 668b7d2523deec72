/*
 * Holds one icon view and gives it a rounded background, built from the zc color attribute with a
 * corner radius from DpConverter2.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconHolder extends RecyclerView.ViewHolder {
    public final TuxIconView icon;
    /**
     * Computed once when the class loads and shared by every holder.
     */
    public static final float CORNER_RADIUS = DpConverter2.dp(10);

    public IconHolder(View view) {
        super(view);
        this.icon = (TuxIconView) view.findViewById(R.id.a6n);

        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.defaultColorAttr = R.attr.zc;
        builder.radius = CORNER_RADIUS;
        icon.setBackground(builder.build(view.getContext()));
    }
}
