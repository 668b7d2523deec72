/*
 * Empty final class with no fields, no methods and no declared constructors.
 */
package app.ui;

public final class ReservedHolder5 {
}
