/*
 * An exception that carries an optional HTTP status code and an optional business code next to its
 * message, and exposes both through getters.
 */
package app.ui;

public final class ChannelException extends Throwable {

    public final Integer bizCode;

    public final Integer httpCode;

    public final String message;

    public ChannelException(Integer httpCode, Integer bizCode, String message) {
        this.httpCode = httpCode;
        this.bizCode = bizCode;
        this.message = message;
    }

    public final Integer getBizCode() {
        return this.bizCode;
    }

    public final Integer getHttpCode() {
        return this.httpCode;
    }

    /**
     * The constructor passes nothing to Throwable, so without this override getMessage would
     * return Throwable's own empty message.
     */
    @Override // java.lang.Throwable
    public String getMessage() {
        return this.message;
    }
}
