/*
 * Supplies a rounded 26 dp padding and a null alpha; ExtendedSpacingConfig overrides both getters,
 * so callers of getAlpha must allow null.
 */
package app.ui;

public class BaseSpacingConfig implements LabelStyleProvider {

    public final int padding = DimensionUtils2.roundToInt(DpConverter2.dpToPx(26));
    public final Float alpha = null;

    @Override
    public Float getAlpha() {
        return this.alpha;
    }

    @Override
    public int getPadding() {
        return this.padding;
    }
}
