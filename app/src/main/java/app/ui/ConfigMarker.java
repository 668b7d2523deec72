/*
 * Empty marker interface; DefaultMarker provides a shared implementation of it.
 */
package app.ui;

public interface ConfigMarker {
}
