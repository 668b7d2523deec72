/*
 * Empty final class with no fields, methods or behaviour to maintain.
 */
package app.ui;

public final class PreviewEmptyHelper {
}
