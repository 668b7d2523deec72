/*
 * Holds one CommentTopSource in a public field, null until assigned.
 */
package app.ui;

public final class ModelHolder6 {
    public CommentTopSource model;
}
