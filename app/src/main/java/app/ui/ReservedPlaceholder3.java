/*
 * An empty final class with no fields and no methods beyond the default constructor.
 */
package app.ui;

public final class ReservedPlaceholder3 {

}
