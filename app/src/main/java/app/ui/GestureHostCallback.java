/*
 * Marker interface with no methods; GestureHost2 implements it for EdgeGestureDetector.
 */
package app.ui;

public interface GestureHostCallback {
}
