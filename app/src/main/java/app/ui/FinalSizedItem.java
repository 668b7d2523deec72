/*
 * Deepest sized item: it reports finalHeight, built from 16, instead of the inherited base height
 * built from 15.
 */
package app.ui;

public final class FinalSizedItem extends LargeSizedItem {
    public final int finalHeight;

    public FinalSizedItem() {
        this.finalHeight = DimenUtils3.toPx(DpConverter.toDp(16));
        DimenUtils3.toPx(DpConverter.toDp(3));
    }

    @Override
    public final int getHeight() {
        return this.finalHeight;
    }
}
