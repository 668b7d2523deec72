/*
 * Empty marker interface for UI components that declares no methods.
 */
package app.ui;

public interface ComponentMarker {
}
