/*
 * Empty final class with no fields or methods, so it carries no behaviour.
 */
package app.ui;

public final class PreloadPlaceholder3 {
}
