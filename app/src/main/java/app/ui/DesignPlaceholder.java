/*
 * Memberless final class; LiveThemeManager declares a field of this type.
 */
package app.ui;

public final class DesignPlaceholder {
}
