/*
 * Maps any input float to the baseline of the owner's view, read as a TextView2, ignoring the
 * argument.
 */
package app.ui;

public final class BaselineProvider implements FloatMapper {
    public final TextElementRenderer owner;

    public BaselineProvider(TextElementRenderer textElementRenderer) {
        this.owner = textElementRenderer;
    }

    @Override
    public final float mapFloat(float f) {
        return ((TextView2) this.owner.getView()).getBaseline();
    }
}
