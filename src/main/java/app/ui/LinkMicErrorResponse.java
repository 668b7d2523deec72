/*
 * Link-mic API exception type that passes its three constructor arguments straight to
 * ApiExceptionWithXTtLogId.
 */
package app.ui;

public final class LinkMicErrorResponse extends ApiExceptionWithXTtLogId {
    public LinkMicErrorResponse(int i, String str, String str2) {
        super(i, str, str2);
    }
}
