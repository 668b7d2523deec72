/*
 * Singleton mask event; handlers can match it by identity against INSTANCE.
 */
package app.ui;

public final class MaskEventEnd extends MaskEvent {
    public static final MaskEventEnd INSTANCE = new MaskEventEnd();
}
