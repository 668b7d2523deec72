package app.ui;

/**
 * T is not used by matches, which tests a CommentTrayTarget directly.
 */
public interface MessageFilter4<T> {
    boolean matches(CommentTrayTarget commentTrayTarget);
}
