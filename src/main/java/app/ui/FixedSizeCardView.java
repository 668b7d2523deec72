/*
 * Builds a card with a fixed 176 by 220 dp size, centred in a FrameLayout parent; its corner
 * radius and background colour attribute both depend on ArchiveExperiment.isEnabled().
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.ss.android.ugc.tiktok.lite.R;

public final class FixedSizeCardView extends CardView {
    public FixedSizeCardView(Context context) {
        super(context, null, 0);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimenUtils3.roundToPx(DpConverter.dpToPx(176)), DimenUtils3.roundToPx(DpConverter.dpToPx(220)));
        // 17 is Gravity.CENTER, that is CENTER_HORIZONTAL (1) combined with CENTER_VERTICAL (16).
        layoutParams.gravity = 17;

        ViewHelper.applyDefaults(this);
        setLayoutParams(layoutParams);
        setRadius(ArchiveExperiment.isEnabled() ? StretchSpacing.cardRadius : DpConverter.dpToPx(20));
        Integer num = ThemeAttrResolver2.resolveColor(ArchiveExperiment.isEnabled() ? ChatBgColorKey.backgroundColorAttr : R.attr.a0p, context);
        // If the attribute resolves to null, the card falls back to -1, which as an ARGB int is
        // opaque white.
        setCardBackgroundColor(num != null ? num.intValue() : -1);
    }
}
