/*
 * Defines a singleton PreviewState2 subtype, shared through its static INSTANCE field.
 */
package app.ui;

public final class PreviewStateOne extends PreviewState2 {

    public static final PreviewStateOne INSTANCE = new PreviewStateOne();
}
