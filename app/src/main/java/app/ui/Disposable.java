package app.ui;

/**
 * Something that can be released once, such as a subscription or a pending request, and told
 * whether it has been.
 */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
