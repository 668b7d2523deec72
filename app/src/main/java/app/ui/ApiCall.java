package app.ui;

/**
 * One request of the network layer, made from an API interface's method: it is run for its
 * response, or cancelled.
 */
public interface ApiCall<T> {
    /** Runs the request on the calling thread and gives its response. */
    T execute() throws Exception;

    void cancel();
}
