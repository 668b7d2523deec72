/*
 * Declares an empty final class that has no declared fields, methods or constructors.
 */
package app.ui;

public final class PayPlaceholder {
}
