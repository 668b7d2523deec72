/*
 * Declares an interface with no methods or constants, so implementing it requires nothing.
 */
package app.ui;

public interface EmptyInterface {
}
