/*
 * Frame view built in code that shows one tinted play icon, sized 40dp and centred in the frame.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlayIconView extends FrameLayout {
    public PlayIconView(Context context) {
        super(context, null, 0);
        TuxIconView iconView = new TuxIconView(context, null, R.attr.xb);
        iconView.setIconRes(R.raw.icon_play_fill);
        iconView.setIconWidth(DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(40))));
        iconView.setIconWidth(DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(40))));
        iconView.setTintColorRes(R.attr.ys);
        iconView.LIZLLL(true);
        iconView.setContentDescription(null);
        // Sizes the icon's box to 40dp by 40dp, and gravity 17 (CENTER) places it in the middle of
        // this frame.
        LayoutParams lp = new LayoutParams(
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(40))),
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(40))),
                17
        );
        addView(iconView, lp);
    }
}
