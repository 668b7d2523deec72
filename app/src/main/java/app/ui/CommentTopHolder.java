/*
 * Holds one public, mutable CommentTopSource reference that stays null until assigned.
 */
package app.ui;

public final class CommentTopHolder {
    public CommentTopSource topModel;
}
