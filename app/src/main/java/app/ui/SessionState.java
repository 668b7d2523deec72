/*
 * Marker type for per-key session states; the session store handles pending and failed states and
 * throws on any other type.
 */
package app.ui;

public interface SessionState {
}
