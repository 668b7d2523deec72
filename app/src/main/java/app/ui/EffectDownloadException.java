/*
 * Checked exception that pairs an error message with an integer code, read back through the final
 * code field or getCode.
 */
package app.ui;

public final class EffectDownloadException extends Exception {
    public static final int $stable = 8;
    public final int code;

    public final int getCode() {
        return this.code;
    }

    public EffectDownloadException(int code, String message) {
        super(message);
        this.code = code;
    }
}
