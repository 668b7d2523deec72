/*
 * Declares an interface with no methods, so implementing it requires no code.
 */
package app.ui;

public interface RenderMarker2 {
}
