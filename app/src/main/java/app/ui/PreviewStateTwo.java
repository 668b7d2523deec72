/*
 * Defines a second singleton PreviewState2 subtype, shared through its static INSTANCE field.
 */
package app.ui;

public final class PreviewStateTwo extends PreviewState2 {

    public static final PreviewStateTwo INSTANCE = new PreviewStateTwo();
}
