/*
 * Abstract base for comment rows, declaring itself a DiffableItem with no members.
 */
package app.ui;

public abstract class CommentCellBase implements DiffableItem {
}
