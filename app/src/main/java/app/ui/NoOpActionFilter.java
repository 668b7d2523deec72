/*
 * Shared SheetVisibilityCheck whose isReady always returns false, so it never reports ready.
 */
package app.ui;

public final class NoOpActionFilter implements SheetVisibilityCheck {
    public static final NoOpActionFilter INSTANCE = new NoOpActionFilter();

    @Override
    public final boolean isReady() {
        return false;
    }
}
