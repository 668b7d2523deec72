/*
 * Media slot holder with a description text and a divider. When the photo template hint setting is
 * on, its size depends on screen width.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class DescriptionHolder extends MediaSlotViewHolder {
    public final TuxTextView descText;
    public final View divider;
    public final DescriptionAdapter2 adapter;

    public DescriptionHolder(DescriptionAdapter2 owner, ViewGroup parent) {
        super(owner, parent);
        this.adapter = owner;
        this.descText = (TuxTextView) this.itemView.findViewById(R.id.fd8);
        this.divider = this.itemView.findViewById(R.id.nh6);
    }

    @Override
    public final void applyDefaultSize(ViewGroup parent) {
        // Width bands work as follows: up to 320 dp gives the 80 dp size and 3 lines, up to 480 dp
        // gives 100 dp and 4 lines, and wider screens get 140 dp and 6 lines. A 360 dp screen
        // lands in the middle band.
        if (SettingsProvider.getPrimaryProvider().getBoolean(31744, "enable_ugc_photo_template_hint", true, false)) {
            ViewUtils.show(this.descText);
            int screenWidthPx = ScreenUtils3.getScreenWidth(this.itemView.getContext());
            if (screenWidthPx <= DimensionUtils2.round(DpConverter2.dpToPx(320))) {
                this.defaultSize = DescriptionAdapter2.smallSizePx;
                this.descText.setMaxLines(3);
            } else if (screenWidthPx <= DimensionUtils2.round(DpConverter2.dpToPx(480))) {
                this.defaultSize = DescriptionAdapter2.mediumSizePx;
                this.descText.setMaxLines(4);
            } else {
                this.defaultSize = DescriptionAdapter2.largeSizePx;
                this.descText.setMaxLines(6);
            }
        } else {
            // With the setting off, the text is hidden and defaultSize keeps whatever value it
            // already had.
            ViewUtils.hide(this.descText);
        }
        // The base sizing runs last, after defaultSize has been chosen.
        super.applyDefaultSize(parent);
    }
}
