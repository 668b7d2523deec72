/*
 * Final class without fields or methods, and subclassing it is not allowed.
 */
package app.ui;

public final class BackgroundTypeSwitchMap {
}
