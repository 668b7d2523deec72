/*
 * Singleton mask event; handlers can match it by identity against INSTANCE.
 */
package app.ui;

public final class MaskEventStart extends MaskEvent {
    public static final MaskEventStart INSTANCE = new MaskEventStart();
}
