/*
 * Unchecked exception holding the server code and the whole product pack response, with the server
 * message as its message; PdpResponseValidator throws it for rejected responses.
 */
package app.ui;

public final class PdpResponseException extends RuntimeException {
    public final int code;
    public final PdpProductPackResponse resp;

    public final int getCode() {
        return this.code;
    }

    public final PdpProductPackResponse getResp() {
        return this.resp;
    }

    public PdpResponseException(int i, String str, PdpProductPackResponse pdpProductPackResponse) {
        super(str);
        this.code = i;
        this.resp = pdpProductPackResponse;
    }
}
