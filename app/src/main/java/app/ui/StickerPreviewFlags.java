/*
 * Holds one process-wide mutable boolean flag, false until some code sets it.
 */
package app.ui;

public final class StickerPreviewFlags {
    public static boolean enabled;
}
