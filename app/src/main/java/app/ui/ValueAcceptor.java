package app.ui;

/**
 * Takes a value that a page host hands over.
 */
public interface ValueAcceptor<V> {
}
