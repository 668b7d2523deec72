/*
 * The Result5 case that carries the Throwable of a failure.
 */
package app.ui;

public final class ErrorResult8 extends Result5 {
    public final Throwable error;

    public ErrorResult8(Throwable error) {
        this.error = error;
    }
}
