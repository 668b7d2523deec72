/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.ui;

public final class ReservedTypeW0 {
}
