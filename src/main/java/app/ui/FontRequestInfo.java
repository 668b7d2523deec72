/*
 * Read-only view of a font request's weight, style and synthesis settings.
 */
package app.ui;

public interface FontRequestInfo {
    FontWeightValue getWeight();
    int getFontStyle();
    int getFontSynthesis();
}
