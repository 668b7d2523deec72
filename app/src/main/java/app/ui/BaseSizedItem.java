/*
 * Supplies a fixed height for an AnchorView7: the constructor computes it once from 15 through
 * DpConverter.toDp and DimenUtils3.toPx, and getHeight returns it.
 */
package app.ui;

public class BaseSizedItem implements AnchorView7 {
    public final int height;

    public BaseSizedItem() {
        this.height = DimenUtils3.toPx(DpConverter.toDp(15));
        DimenUtils3.toPx(DpConverter.toDp(0.5));
        DimenUtils3.toPx(DpConverter.toDp(4));
        DimenUtils3.toPx(DpConverter.toDp(4));
        DimenUtils3.toPx(DpConverter.toDp(4));
    }

    @Override
    public int getHeight() {
        return this.height;
    }
}
