/*
 * Singleton sheet state; on dismiss it is reported as save and launches a coroutine on the IO
 * dispatcher.
 */
package app.ui;

public final class SaveStickerAction2 extends DefaultSheetState {
    public static final SaveStickerAction2 INSTANCE = new SaveStickerAction2();
}
