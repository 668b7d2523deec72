/*
 * Declares no fields, constructors or methods beyond the implicit default constructor.
 */
package app.ui;

public final class OptionCellUtils {
}
