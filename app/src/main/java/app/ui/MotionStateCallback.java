/*
 * Empty callback type with no methods, passed to FontTypeLayout.setMotionStateCallback.
 */
package app.ui;

public interface MotionStateCallback {
}
