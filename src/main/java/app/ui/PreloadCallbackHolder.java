/*
 * Static slot for one PreloadCallback; it stays null until some caller assigns it.
 */
package app.ui;

public final class PreloadCallbackHolder {
    public static PreloadCallback callback = null;
}
