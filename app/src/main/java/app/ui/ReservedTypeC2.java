/*
 * Empty final class; it declares the type and nothing more.
 */
package app.ui;

public final class ReservedTypeC2 {
}
