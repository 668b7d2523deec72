/*
 * Declares a ComponentMarker class whose only member is the integer constant DEFAULT, set to zero.
 */
package app.ui;

public final class PreviewDefaults implements ComponentMarker {

    public static final int DEFAULT = 0;
}
