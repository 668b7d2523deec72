/*
 * Failed load outcome whose message is reported as error_msg.
 */
package app.ui;

public final class ErrorResult implements LoadResult {
    public final String errorMessage;

    public ErrorResult(String str) {
        this.errorMessage = str;
    }
}
