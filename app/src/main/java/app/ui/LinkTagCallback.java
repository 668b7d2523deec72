/*
 * Extends the link tag listener with a notification for when the tag is removed.
 */
package app.ui;

public interface LinkTagCallback extends LinkTagListener {
    void onRemoved();
}
