/*
 * Empty marker interface; it declares no methods for implementers to supply.
 */
package app.ui;

public interface Retryable {
}
