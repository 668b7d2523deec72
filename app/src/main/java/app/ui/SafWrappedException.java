/*
 * Unchecked exception that uses the tag as its message and wraps the exception.
 */
package app.ui;

public final class SafWrappedException extends RuntimeException {
    public SafWrappedException(String tag, Exception e) {
        super(tag, e);
    }
}
