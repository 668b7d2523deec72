/*
 * Message item exposing a hasSameKey flag, which DiffResolver compares between the old and new
 * items.
 */
package app.ui;

public interface KeyedDiffable extends MessageItem {
    boolean hasSameKey();
}
