/*
 * Memberless interface; LiveThemeManager's overlay getters only null-check an instance before
 * warning.
 */
package app.ui;

public interface DesignHelper {
}
