/*
 * Immutable description settings: a spacing value, the text and its style; the constructor takes
 * the style before the text.
 */
package app.ui;

public final class DescriptionStyle
{
    public final float lineSpacing;
    public final String text;
    public final TextStyle7 textStyle;

    public DescriptionStyle(float paramFloat, TextStyle7 paramTextStyle7, String paramString)
    {
        this.lineSpacing = paramFloat;
        this.text = paramString;
        this.textStyle = paramTextStyle7;
    }
}
