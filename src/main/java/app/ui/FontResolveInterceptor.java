/*
 * Hooks that may replace a font's weight, style, synthesis or family before resolution; each
 * returns the value to use.
 */
package app.ui;

public interface FontResolveInterceptor {
    public FontWeightValue interceptFontWeight(FontWeightValue fontWeight);

    public int interceptFontStyle(int fontStyle);

    public int interceptFontSynthesis(int synthesis);

    public FontFamilyRef interceptFontFamily(FontFamilyRef fontFamily);
}
