package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class ImdbRatingSpans {
    public static final int DEFAULT_VALUE = 0;

    public static SpannableString buildImdbRatingText(Context context, ImdbSubTitleInfo imdbSubTitleInfo) {
        String str;
        String str2;
        // A missing rating or vote count leaves the matching piece null before concatenation.
        Float f = imdbSubTitleInfo.rating;
        if (f != null) {
            str = f.toString();
        } else {
            str = null;
        }
        if (imdbSubTitleInfo.votes != null) {
            str2 = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append('(').append(CountFormatter.formatCount(imdbSubTitleInfo.votes.longValue())).append(')'));
        } else {
            str2 = null;
        }
        // "\ufffc" is the placeholder replaced by the star icon
        String text = RtlUtils.isRtl(context) ? StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("IMDb").append(" · ").append(str2).append("\ufffc").append(" 10/").append(str)) : StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(str).append("/10").append("\ufffc").append(str2).append(" · ").append("IMDb"));
        SpannableString spannableString = new SpannableString(text);
        StyleSpan styleSpan = new StyleSpan(1);
        // Bold the rating value, at the end in RTL and at the start otherwise
        int length = RtlUtils.isRtl(context) ? text.length() - (str != null ? str.length() : 0) : 0;
        int length2 = RtlUtils.isRtl(context) ? text.length() : str != null ? str.length() : 0;
        try {
            spannableString.setSpan(styleSpan, length, length2, 33);
        } catch (Throwable unused) {
        }
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = R.raw.icon_star_fill;
        iconDrawableBuilder.colorAttr = R.attr.n_;
        Integer iconSize = 14;
        iconDrawableBuilder.width = DimenUtils.toPixelInt(DpConverter.toFloat(iconSize));
        iconDrawableBuilder.height = DimenUtils.toPixelInt(DpConverter.toFloat(iconSize));
        // The star span covers the one character at the position a0.LJJIL reports for the
        // placeholder. The icon is 14 dp square, and 4 dp values are passed to setDimensions.
        int indexOf = a0.LJJIL(spannableString, "\ufffc", 0, false, 6);
        int i = indexOf + 1;
        AlignedDrawableSpan createSpan = iconDrawableBuilder.createSpan(2, context);
        Integer margin = 4;
        createSpan.setDimensions(DimenUtils.toPixelInt(DpConverter.toFloat(margin)), DimenUtils.toPixelInt(DpConverter.toFloat(margin)), false);
        try {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; a failed setSpan is swallowed and the text is
            // returned without the icon.
            spannableString.setSpan(createSpan, indexOf, i, 33);
        } catch (Throwable unused2) {
        }
        return spannableString;
    }
}
