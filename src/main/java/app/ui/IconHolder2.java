/*
 * List item holder that finds the icon view and gives it a 5 dp rounded background colored from a
 * theme attribute. When z is true, it also applies ThumbnailEditAdapter.selectedOffset through
 * RtlUtils4.setPaddingRelative.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconHolder2 extends RecyclerView.ViewHolder {
    public final TuxIconView icon;

    public IconHolder2(View view, boolean z) {
        super(view);
        this.icon = (TuxIconView) view.findViewById(R.id.a6n);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.colorAttr = R.attr.dv;
        gradientDrawableBuilder.cornerRadius = DpConverter2.dpToPx(5);
        this.icon.setBackground(gradientDrawableBuilder.build(view.getContext()));
        if (z) {
            RtlUtils4.setPaddingRelative(this.icon, null, ThumbnailEditAdapter.selectedOffset, null, null, false, 29);
        }
    }
}
