/*
 * Provides an empty DesignHelper, which LiveThemeManager creates on first request.
 */
package app.ui;

public final class DefaultDesignHelper implements DesignHelper {
}
