/*
 * Declares a final class with no members of its own.
 */
package app.ui;

public final class PipoNfcHolderD {
}
