/*
 * Sized item reporting simpleHeight, built from 16, instead of the base height; getHeight is final
 * here, so subclasses cannot change it.
 */
package app.ui;

public class SimpleSizedHeightItem extends SimpleSizedItem {
    public final int simpleHeight;

    public SimpleSizedHeightItem() {
        this.simpleHeight = DimenUtils3.toPx(DpConverter.toDp(16));
        DimenUtils3.toPx(DpConverter.toDp(3));
    }

    @Override
    public final int getHeight() {
        return this.simpleHeight;
    }
}
