/*
 * Listener type with no methods, stored in PendingUpdate and implemented by
 * ControllerSelectionListener.
 */
package app.ui;

public interface PendingUpdateListener {
}
