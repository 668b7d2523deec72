/*
 * Unchecked exception whose message is the response message, and which also keeps the numeric code
 * and the whole batch response.
 */
package app.ui;

public final class ResponseException extends RuntimeException {

    public final int code;

    public final PdpBatchResponse resp;

    public ResponseException(int i2, String str, PdpBatchResponse pdpBatchResponse) {
        super(str);
        this.code = i2;
        this.resp = pdpBatchResponse;
    }

    public final int getCode() {
        return this.code;
    }

    public final PdpBatchResponse getResp() {
        return this.resp;
    }
}
