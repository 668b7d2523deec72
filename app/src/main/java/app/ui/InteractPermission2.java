/*
 * Single-method contract that answers whether interaction is currently allowed.
 */
package app.ui;

public interface InteractPermission2 {
    boolean isInteractAllowed();
}
