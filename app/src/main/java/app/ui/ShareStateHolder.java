/*
 * Mutable holder for share flags and a page index; bufferSize is fixed once, as
 * DpConverter2.dpToPx(8) rounded to an int.
 */
package app.ui;

public final class ShareStateHolder {

    public final int bufferSize;
    public boolean isEnabled;
    public boolean isDirty;
    public int pageIndex;
    public boolean isLoading;

    public ShareStateHolder() {
        this.bufferSize = kotlin.math.MathKt.roundToInt(app.ui.DpConverter2.dpToPx(8));
    }
}
