/*
 * Declares an interface with no methods, so implementing it adds no behavior.
 */
package app.ui;

public interface EmptyMarkerInterface {
}
