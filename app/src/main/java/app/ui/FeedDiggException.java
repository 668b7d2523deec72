/*
 * Checked exception that carries a numeric error code and a message string, readable as public
 * fields or through the getters.
 */
package app.ui;

public final class FeedDiggException extends Exception {
    public final int code;
    public final String errorMsg;

    /**
     * errorMsg is not passed to Exception, so getMessage() returns null; read the text through
     * getErrorMsg.
     */
    public FeedDiggException(int code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public final int getErrorCode() {
        return this.code;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }
}
