/*
 * Declares an empty final class with no fields, constants or methods.
 */
package app.ui;

public final class SortConstants {
}
