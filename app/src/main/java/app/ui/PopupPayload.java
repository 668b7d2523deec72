/*
 * Empty marker interface implemented by the popup value classes.
 */
package app.ui;

public interface PopupPayload {
}
