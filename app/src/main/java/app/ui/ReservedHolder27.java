/*
 * Declares an empty final class in the app.ui package, with no fields or methods.
 */
package app.ui;

public final class ReservedHolder27 {
}
