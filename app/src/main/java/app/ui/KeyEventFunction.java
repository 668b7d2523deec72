package app.ui;

/**
 * Handles a key event: the key code and the event give the result.
 */
public interface KeyEventFunction<K, E, R> {
}
