/*
 * Empty callback type that SelectionHandle stores as its change listener and HandleChangeListener
 * implements.
 */
package app.ui;

public interface HandleChangeCallback {
}
