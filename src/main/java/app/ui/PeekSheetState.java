/*
 * Positioned sheet state whose peek and dynamic ratios SheetConfigMapper multiplies by the screen
 * height.
 */
package app.ui;

public final class PeekSheetState extends PositionedSheetState {
    public final float peekRatio;
    public final float dynamicRatio;

    public PeekSheetState() {
        this.peekRatio = 0.6f;
        this.dynamicRatio = 0.9f;
    }
}
