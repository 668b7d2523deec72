/*
 * Declares an empty final class; it holds no fields or methods.
 */
package app.ui;

public final class EnumSwitchMaps {
}
