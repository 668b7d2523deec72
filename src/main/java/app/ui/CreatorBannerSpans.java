/*
 * Builds the creator banner subtitle as styled text from three icon-and-label items. Each icon is
 * drawn through a span over a placeholder character, fixed-width blank spans provide spacing, and
 * middle dots sit between items. Helpers supply the 12 dp tinted icon builders, the width spacer
 * spans and a color lookup that resolves tux color strings with a fallback. Failures are reported
 * through ErrorReporter under the POI creator strength feature instead of being thrown.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.List;

import kotlin.text.u;

public final class CreatorBannerSpans {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns a single space carrying a FixedWidthSpan of i pixels with flag 33,
     * SPAN_EXCLUSIVE_EXCLUSIVE; a failed setSpan leaves a plain space.
     */
    public static SpannableString createWidthSpan(int i) {
        SpannableString spannableString = new SpannableString(" ");
        try {
            spannableString.setSpan(new FixedWidthSpan(i), 0, 1, 33);
        } catch (Throwable unused) {
        }
        return spannableString;
    }

    /**
     * Items come in this order: eye lash with xzh, fire with xzi, round stack with xzj. The
     * subtitle loop uses the list size to skip the trailing separator.
     */
    public static List createCreatorItems(Context context) {
        return CollectionUtils.asList(new IconTextItem[]{new IconTextItem(createIconInfo(R.raw.icon_eye_lash), context.getString(R.string.xzh)), new IconTextItem(createIconInfo(R.raw.icon_fire_3), context.getString(R.string.xzi)), new IconTextItem(createIconInfo(R.raw.icon_round_stack), context.getString(R.string.xzj))});
    }

    public static Integer getColor(Context context, int i, String str) {
        if (str != null) {
            try {
                // Only tux color schemes are resolved; anything else uses the fallback
                if (!u.LJJIII(str, "tux://color", false)) {
                    str = null;
                }
                if (str != null) {
                    Integer colorResourceId = SchemaIconLoader.colorResourceId(context, str);
                    return colorResourceId != null ? colorResourceId : Integer.valueOf(i);
                }
            } catch (Exception e) {
                ErrorReporter.reportPoiError(PoiErrorCode.POI_CREATOR_STRENGTH_FEAT, "get_color", null, e);
            }
        }
        return Integer.valueOf(i);
    }

    public static SpannableStringBuilder createSubtitleSpan(Context context) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        try {
            List createCreatorItems = createCreatorItems(context);
            Iterator it = createCreatorItems.iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                // Guards the running index against int overflow before it is compared with the
                // list size.
                if (i < 0) {
                    CollectionUtils.throwCountOverflow();
                }
                IconTextItem iconTextItem = (IconTextItem) next;
                SpannableString spannableString = new SpannableString("x");
                // Each item renders as a placeholder "x" covered by the icon span, then a 2 dp gap
                // and the label.
                AlignedDrawableSpan createSpan = iconTextItem.icon.createSpan(2, context);
                try {
                    spannableString.setSpan(createSpan, 0, 1, 33);
                } catch (Throwable unused) {
                }
                spannableStringBuilder.append((CharSequence) spannableString).append((CharSequence) createWidthSpan(DimenUtils.toPixelInt(DpConverter.toFloat(2)))).append((CharSequence) iconTextItem.text);
                // Separate items with a spaced middle dot, except after the last one
                if (i != createCreatorItems.size() - 1) {
                    // For the three items this gives item, dot group, item, dot group, item, so
                    // there are two separators in all.
                    spannableStringBuilder.append((CharSequence) createWidthSpan(DimenUtils.toPixelInt(DpConverter.toFloat(6)))).append((CharSequence) "\u00b7").append((CharSequence) createWidthSpan(DimenUtils.toPixelInt(DpConverter.toFloat(6))));
                }
                i = i2;
            }
        } catch (Exception e) {
            // An exception partway through still returns the builder with the items appended so
            // far.
            ErrorReporter.reportPoiError(PoiErrorCode.POI_CREATOR_STRENGTH_FEAT, "get_creator_banner_subtitle_span", null, e);
        }
        return spannableStringBuilder;
    }

    /**
     * Width and height are both 12 dp converted to pixels, and the tint comes from theme attribute
     * R.attr.a0t.
     */
    public static IconDrawableBuilder createIconInfo(int i) {
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = i;
        iconDrawableBuilder.colorAttr = R.attr.a0t;
        Integer size = 12;
        iconDrawableBuilder.width = DimenUtils.toPixelInt(DpConverter.toFloat(size));
        iconDrawableBuilder.height = DimenUtils.toPixelInt(DpConverter.toFloat(size));
        return iconDrawableBuilder;
    }
}
