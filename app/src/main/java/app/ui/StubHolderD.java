/*
 * Empty final class; it declares no fields or methods.
 */
package app.ui;

public final class StubHolderD {
}
