/*
 * Positioned sheet state with a fixed default height ratio of 0.9.
 */
package app.ui;

public final class RatioSheetState extends PositionedSheetState {
    public final float defaultHeightRatio;

    public RatioSheetState() {
        this.defaultHeightRatio = 0.9f;
    }
}
