/*
 * Empty interface with no methods; OverlayOptions keeps one instance as its listener.
 */
package app.ui;

public interface Listener {
}
