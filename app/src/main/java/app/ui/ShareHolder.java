/*
 * Declares an empty final class with no fields or methods, so it cannot be extended.
 */
package app.ui;

public final class ShareHolder {
}
