/*
 * DefaultSheetState subtype that carries one int, fixed at construction and publicly readable.
 */
package app.ui;

public final class StickerSheetSource extends DefaultSheetState {

    public final int value;

    public StickerSheetSource(int i) {
        this.value = i;
    }
}
