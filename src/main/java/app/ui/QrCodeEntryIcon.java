/*
 * Feed plugin entry for a general QR code action with a fixed key, a label read from string
 * resources through the app context, and an icon drawable. The icon is a 32dp tinted glyph
 * combined with a 48dp background shape, and nothing is built when the context is null.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public final class QrCodeEntryIcon extends FeedPluginBase {
    @Override
    public final String key() {
        return "general_qr_code";
    }

    @Override
    public final String label() {
        return AppContextHolder20.getContext().getString(R.string.heg);
    }

    @Override
    public final Drawable createDrawable(Context context, boolean isSelected) {
        if (context == null) {
            return null;
        }
        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.iconRes = R.raw.icon_2pt_arrow_to_bottom;
        iconBuilder.colorAttr = R.attr.a0r;
        iconBuilder.width = DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(32));
        iconBuilder.height = DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(32));
        TuxIconDrawable largeDrawable = iconBuilder.build(context);
        GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
        backgroundBuilder.colorAttr = R.attr.bq;
        backgroundBuilder.width = DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(48));
        backgroundBuilder.height = DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(48));
        // Selected entries get 12dp corners; unselected ones get 24dp, half of the 48dp side.
        backgroundBuilder.cornerRadius = DpConverter2.dpToPx(isSelected ? 12 : 24);
        return RtlUtils4.combine(largeDrawable, backgroundBuilder.build(context));
    }
}
