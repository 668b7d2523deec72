/*
 * Base of the result chain: each stage keeps the stage after it, which is null at the end, and
 * handles a finished request.
 */
package app.ui;

public abstract class ResultStage {
    public final ResultStage next;

    public ResultStage(ResultStage stage) {
        next = stage;
    }

    public abstract void handle(ResultCallback72 result);
}
