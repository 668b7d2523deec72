/*
 * Fetch state named "error" that carries an ErrorState4.
 */
package app.ui;

public final class ErrorState22 extends FetchKind {

    public final ErrorState4 error;

    public ErrorState22(ErrorState4 error) {
        super("error");
        this.error = error;
    }
}
