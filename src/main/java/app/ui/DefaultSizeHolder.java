/*
 * Names ViewSizeKind.Small as the shared default view size.
 */
package app.ui;

public final class DefaultSizeHolder {
    public static final ViewSizeKind DEFAULT_SIZE = ViewSizeKind.Small;
}
