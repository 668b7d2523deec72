/*
 * Holds one mutable flag that records whether an item counts as read.
 */
package app.ui;

public final class ReadState {
    public boolean isRead;
}
