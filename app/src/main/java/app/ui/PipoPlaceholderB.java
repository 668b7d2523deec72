/*
 * Declares an empty final class that has no fields and no methods.
 */
package app.ui;

public final class PipoPlaceholderB {
}
