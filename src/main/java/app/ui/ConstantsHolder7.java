/*
 * Holds one shared text sticker logger, created when the class loads.
 */
package app.ui;

public final class ConstantsHolder7 {
    public static final TextStickerLogger instance = new TextStickerLogger();
}
