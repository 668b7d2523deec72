/*
 * Declares an empty final class with no fields, methods or constants.
 */
package app.ui;

public final class EncourageConstants {
}
