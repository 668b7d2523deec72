/*
 * KaraokeAction bundling an int error code with a message string, both fixed at construction.
 */
package app.ui;

public final class ErrorAction2 extends KaraokeAction {
    public final int code;
    public final String message;

    public ErrorAction2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
