/*
 * Marker interface with no methods; ScrollChangeAdapter expects ScrollCallbackImpl instances of
 * it.
 */
package app.ui;

public interface ScrollChangeCallback {
}
