/*
 * Singleton sheet state with no branch in StickerActionDismissListener, so that listener reports
 * it as close.
 */
package app.ui;

public final class StickerActionPlaceholder extends DefaultSheetState {
    public static final StickerActionPlaceholder INSTANCE = new StickerActionPlaceholder();
}
