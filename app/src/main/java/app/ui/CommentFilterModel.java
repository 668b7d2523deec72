package app.ui;

/** The comment filter's state, the value that CommentFilterState keys in a room's channel. */
public final class CommentFilterModel {
}
