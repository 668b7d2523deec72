/*
 * Empty class, declaring no fields or methods at all here.
 */
package app.ui;

public final class PopupEventPlaceholderTwo {
}
