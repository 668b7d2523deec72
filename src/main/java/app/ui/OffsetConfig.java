/*
 * Adds tag height, gravity and offset on top of BaseLayoutConfig, whose own getters are final and
 * stay unchanged: a rounded 14 dp height, a rounded 2.5 dp offset and a gravity of 81. Its
 * initializer runs after BaseLayoutConfig's.
 */
package app.ui;

public class OffsetConfig extends BaseLayoutConfig {
    public final int gravity;
    public final int height2;
    public final int offset;

    {
        int px = DimensionUtils2.roundToInt(DpConverter2.dpToPx(14));
        int px2 = DimensionUtils2.roundToInt(DpConverter2.dpToPx(2.5));
        new ColorStyleConfig();
        gravity = 81;
        height2 = px;
        offset = px2;
    }

    @Override
    public final int getTagHeight() {
        return height2;
    }

    @Override
    public final int getTagGravity() {
        return gravity;
    }

    @Override
    public final int getTagOffset() {
        return offset;
    }
}
