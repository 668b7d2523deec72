/*
 * RecyclerView row holder for a tab made of an icon and a label. updateSelectedState switches both
 * views between a selected and an unselected look.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class TabViewHolder extends RecyclerView.ViewHolder {
    public final TuxIconView iconView;
    public final TuxTextView textView;

    public TabViewHolder(View itemView) {
        super(itemView);
        this.iconView = (TuxIconView) itemView.findViewById(R.id.eyd);
        this.textView = (TuxTextView) itemView.findViewById(R.id.eye);
    }

    public final void updateSelectedState(boolean selected) {
        // When selected, the icon and the text share one tint attribute, and the icon gets a
        // filled background whose 8 dp corner radius is converted to pixels.
        if (selected) {
            TuxIconView tuxIconView = this.iconView;
            int selectedTint = R.attr.ys;
            tuxIconView.setTintColorRes(selectedTint);
            BackgroundBuilder background = new BackgroundBuilder();
            background.fillColorRes = R.attr.yt;
            background.radius = DpConverter.toPixels(8);
            tuxIconView.setBackground(background.build(tuxIconView.getContext()));
            this.textView.setTextColorRes(selectedTint);
            return;
        }
        TuxIconView tuxIconView2 = this.iconView;
        int unselectedTint = R.attr.yv;
        tuxIconView2.setTintColorRes(unselectedTint);
        // Clearing the background undoes the selected look, so a recycled row that was selected
        // before does not keep it.
        tuxIconView2.setBackground(null);
        this.textView.setTextColorRes(unselectedTint);
    }
}
