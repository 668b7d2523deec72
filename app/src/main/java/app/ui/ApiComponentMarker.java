/*
 * Declares an empty subtype of ComponentMarker with no extra methods.
 */
package app.ui;

public interface ApiComponentMarker extends ComponentMarker {
}
