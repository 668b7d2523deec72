/*
 * Contract for running a request of type R with a ResultCallback.
 */
package app.ui;

public interface AsyncRequest<R> {
    void execute(R request, ResultCallback callback);
}
