/*
 * Contract that resolves a family, weight, style and synthesis into a font result state.
 */
package app.ui;

public interface FontResultResolver {
    public FontResultState resolveFontResult(FontFamilyRef fontFamily, FontWeightValue weight, int fontStyle, int synthesis);
}
