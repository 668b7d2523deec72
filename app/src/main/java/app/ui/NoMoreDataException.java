/*
 * Unchecked exception whose message is always "No more data", with one shared static instance for
 * reuse.
 */
package app.ui;

public final class NoMoreDataException extends RuntimeException {
    public static final NoMoreDataException INSTANCE = new NoMoreDataException();

    public NoMoreDataException() {
        super("No more data");
    }
}
