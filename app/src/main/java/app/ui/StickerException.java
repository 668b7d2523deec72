/*
 * Checked exception whose only state is the reason message handed to Exception.
 */
package app.ui;

public final class StickerException extends Exception {

    public static final int $stable = 8;

    public StickerException(String reason) {
        super(reason);
    }
}
