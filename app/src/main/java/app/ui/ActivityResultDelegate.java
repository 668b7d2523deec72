package app.ui;

/**
 * Takes an activity result: the request code, the result code and the data.
 */
public interface ActivityResultDelegate<A, B, C> {
}
