/*
 * Holds one exception in an unchangeable field for passing around.
 */
package app.ui;

public final class ExceptionWrapper {
    public final Exception exception;

    public ExceptionWrapper(Exception exc) {
        this.exception = exc;
    }
}
