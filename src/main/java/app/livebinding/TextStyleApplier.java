/*
 * Applies one named style value to a ScalableTextView2. The key is normalized first, then matched
 * against three supported keys. Each match resolves the TextValue into pixels or a font weight and
 * updates the view, and any other key leaves the view untouched.
 */
package app.livebinding;

import app.ui.AppThreadUtils;
import app.ui.DimensionUtils2;
import app.ui.ScalableTextView2;
import app.ui.TextStyleHelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import parser.StyleValueParser;
import text.model.TextValue;

public final class TextStyleApplier {
    public static void applyStyle(String str, TextValue textValue, ScalableTextView2 textView) {
        int c = -1;
        String mapped = StyleValueParser.normalizeKey(str);

        // The hash picks a candidate and equals confirms it, so an unknown key or a hash collision
        // leaves c at -1 and the second switch does nothing.
        switch ((mapped.hashCode())) {
            case 930483431:
                if (mapped.equals("layout_marginHorizontal")) {
                    c = 1;
                    break;
                }
                break;
            case 365645865:
                if (mapped.equals("fontType")) {
                    c = 2;
                    break;
                }
                break;
            case -515807685:
                if (mapped.equals("lineHeight")) {
                    c = 3;
                    break;
                }
                break;
        }

        Context context = textView.getContext();
        int i = 0;
        switch (c) {
            case 1:
                // Start and end margins get the same pixel size, and they follow the layout
                // direction rather than fixed left and right sides.
                i = DimensionUtils2.toPixelSize(StyleValueParser.resolveDimension(context, textValue));
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                // Null or non-margin layout params skip the margin update, but requestLayout still
                // runs.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    marginLayoutParams.setMarginStart(i);
                    marginLayoutParams.setMarginEnd(i);
                }
                textView.requestLayout();
                break;
            case 2:
                Context appContext = AppThreadUtils.getAppContext();
                String str1 = textValue.text;
                SparseIntArray styleResIds = TextStyleHelper.styleResIds;
                // TextUtils.equals is null-safe, so missing text, like any value other than bold
                // or medium, falls back to weight 400; for example, bold gives 700.
                if (TextUtils.equals((CharSequence) str1, (CharSequence) "bold")) {
                    i = 700;
                } else if (TextUtils.equals((CharSequence) str1, (CharSequence) "medium")) {
                    i = 500;
                } else {
                    i = 400;
                }
                float textSize = textView.getTextSize();
                textView.setTypeface(TextStyleHelper.createTypeface(textSize, i, appContext));
                break;
            case 3:
                // Line height uses the same dimension resolution as the margin case, converted to
                // whole pixels.
                textView.setLineHeight(DimensionUtils2.toPixelSize(StyleValueParser.resolveDimension(context, textValue)));
                break;
        }
    }
}
