/*
 * State reducer that writes a set of optional edits into a RichTextStyle in place and returns a
 * copy of the edit state holding a fresh OneShot of the result holder. When clearBackgrounds is
 * set, it first nulls the colour background, inline background, stroke and padding on the style
 * and, if present, on the fallback style. The edits then go to the style only, and each replaces a
 * field only when given, so a call with every argument null still returns a new state copy.
 */
package app.ui;

import X._0mlQ;

import com.bytedance.android.livesdk.model.ColorBackground;
import com.bytedance.android.livesdk.model.EdgeInsets;
import com.bytedance.android.livesdk.model.RichTextStyle;
import com.bytedance.android.livesdk.model.StrokeStyle;

import kotlin.jvm.functions.Function1;

public final class ApplyRichTextStyle extends _0mlQ implements Function1 {
    public final boolean clearBackgrounds;
    public final ColorBackground colorBackground;
    public final String color;
    public final Integer contentAlignX;
    public final String fontFamily;
    public final RichTextStyle fallbackStyle;
    public final Float lineHeight;
    public final Float lineSpacing;
    public final ColorBackground inlineBackground;
    public final EdgeInsets padding;
    public final RichTextStyle style;
    public final RichTextResult styleHolder;
    public final StrokeStyle stroke;
    public final Integer textStyle;

    public ApplyRichTextStyle(boolean clearBackgrounds, RichTextStyle style, RichTextStyle fallbackStyle, RichTextResult styleHolder, Integer textStyle, Integer contentAlignX, String fontFamily, StrokeStyle stroke, String color, ColorBackground colorBackground, ColorBackground inlineBackground, Float lineSpacing, EdgeInsets padding, Float lineHeight) {
        super(1);
        this.clearBackgrounds = clearBackgrounds;
        this.style = style;
        this.fallbackStyle = fallbackStyle;
        this.styleHolder = styleHolder;
        this.textStyle = textStyle;
        this.contentAlignX = contentAlignX;
        this.fontFamily = fontFamily;
        this.stroke = stroke;
        this.color = color;
        this.colorBackground = colorBackground;
        this.inlineBackground = inlineBackground;
        this.lineSpacing = lineSpacing;
        this.padding = padding;
        this.lineHeight = lineHeight;
    }

    @Override
    public Object invoke(Object obj) {
        // The incoming state serves only as the base for the copy; the style edits go to the
        // objects captured at construction, not to anything read from this state.
        RichTextStyleEditState stateEdit = (RichTextStyleEditState) obj;
        // Clearing runs before the overrides so that a stroke, padding or background passed in
        // this same call survives; swapping the order would wipe the new values as well.
        if (this.clearBackgrounds) {
            this.style.colorBackground = null;
            this.style.inlineBackground = null;
            this.style.stroke = null;
            this.style.padding = null;
            // The fallback style may be absent; it is only cleared here and never receives the
            // overrides below.
            if (this.fallbackStyle != null) {
                this.fallbackStyle.colorBackground = null;
                this.fallbackStyle.inlineBackground = null;
                this.fallbackStyle.stroke = null;
                this.fallbackStyle.padding = null;
            }
        }
        // Only non-null arguments override the style's current values.
        RichTextStyle textStyleTarget = this.style;
        Integer newTextStyle = this.textStyle;
        // For primitive fields the boxed argument is unboxed only when non-null; e.g. textStyle 3
        // sets 3, while null keeps the current value.
        textStyleTarget.textStyle = newTextStyle != null ? newTextStyle.intValue() : textStyleTarget.textStyle;
        RichTextStyle alignTarget = this.style;
        Integer newContentAlignX = this.contentAlignX;
        // Alignment is stricter than the other fields: both null and 0 keep the current value, so
        // 0 is never written here; e.g. 2 replaces it, 0 leaves it as is.
        alignTarget.contentAlignX = (newContentAlignX == null || newContentAlignX.intValue() != 0) && newContentAlignX != null ? newContentAlignX.intValue() : alignTarget.contentAlignX;
        RichTextStyle fontFamilyTarget = this.style;
        String newFontFamily = this.fontFamily;
        fontFamilyTarget.fontFamily = newFontFamily != null ? newFontFamily : fontFamilyTarget.fontFamily;
        RichTextStyle strokeTarget = this.style;
        StrokeStyle newStroke = this.stroke;
        strokeTarget.stroke = newStroke != null ? newStroke : strokeTarget.stroke;
        RichTextStyle colorTarget = this.style;
        String newColor = this.color;
        colorTarget.color = newColor != null ? newColor : colorTarget.color;
        RichTextStyle colorBackgroundTarget = this.style;
        ColorBackground newColorBackground = this.colorBackground;
        colorBackgroundTarget.colorBackground = newColorBackground != null ? newColorBackground : colorBackgroundTarget.colorBackground;
        RichTextStyle inlineBackgroundTarget = this.style;
        ColorBackground newInlineBackground = this.inlineBackground;
        inlineBackgroundTarget.inlineBackground = newInlineBackground != null ? newInlineBackground : inlineBackgroundTarget.inlineBackground;
        RichTextStyle lineSpacingTarget = this.style;
        Float newLineSpacing = this.lineSpacing;
        lineSpacingTarget.lineSpacing = newLineSpacing != null ? newLineSpacing.floatValue() : lineSpacingTarget.lineSpacing;
        RichTextStyle paddingTarget = this.style;
        EdgeInsets newPadding = this.padding;
        paddingTarget.padding = newPadding != null ? newPadding : paddingTarget.padding;
        RichTextStyle lineHeightTarget = this.style;
        Float newLineHeight = this.lineHeight;
        lineHeightTarget.lineHeight = newLineHeight != null ? newLineHeight.floatValue() : lineHeightTarget.lineHeight;
        // The copy carries a new OneShot wrapping the holder whose style was just mutated, rather
        // than a new result object.
        return RichTextStyleEditState.copy$default(stateEdit, new OneShot<>(this.styleHolder), 0, null, null, null, 61);
    }
}
