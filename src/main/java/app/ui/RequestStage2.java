/*
 * Base of the request chain: each stage keeps the stage after it and handles a request together
 * with the result stage to report to.
 */
package app.ui;

public abstract class RequestStage2 {
    public final RequestStage2 next;

    public RequestStage2(RequestStage2 stage) {
        next = stage;
    }

    public abstract void handle(ResultStage stage, ResultCallback72 request);
}
