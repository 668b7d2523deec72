/*
 * Abstract, memberless base for toast events, implementing ToastEvent.
 */
package app.ui;

public abstract class ResourceToastEventBase implements ToastEvent {
}
