/*
 * Stateless DefaultSheetState subtype with a shared INSTANCE and no other fields.
 */
package app.ui;

public final class StickerSourceKind extends DefaultSheetState {
    public static final StickerSourceKind INSTANCE = new StickerSourceKind();
}
