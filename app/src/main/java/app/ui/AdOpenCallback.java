/*
 * Two no-argument hooks, onOpen and onClose, for implementers to receive.
 */
package app.ui;

public interface AdOpenCallback {
    void onClose();

    void onOpen();
}
