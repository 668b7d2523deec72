/*
 * Failure result carrying either a text message or a Throwable, never a value; each constructor
 * fills only one of the two fields.
 */
package app.ui;

/**
 * 失败（带错误）
 */
public final class FailureResult5<O> extends PipelineResult<O> {
    public String message;
    public Throwable error;

    public FailureResult5(String message) {
        super(null);
        this.message = message;
    }

    public FailureResult5(Throwable error) {
        super(null);
        this.error = error;
    }
}
