/*
 * Final class with no members, fields or constructors declared in its body.
 */
package app.ui;

public final class SettingsPlaceholder {
}
