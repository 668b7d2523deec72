/*
 * Empty marker type handed through the bind-phone dialog helper to its click listener.
 */
package app.ui;

public interface BindPhoneDialogListener {
}
