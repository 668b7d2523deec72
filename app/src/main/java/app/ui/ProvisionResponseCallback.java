/*
 * Records a provisioning reply into caller-owned one-element arrays: the body is always stored,
 * and failed[0] is only ever set, on onFailure, a non-200 status or a null body.
 */
package app.ui;

public final class ProvisionResponseCallback implements HttpResponseCallback {

    public final byte[][] responseBody;

    public final boolean[] failed;

    public ProvisionResponseCallback(byte[][] responseBody, boolean[] failed) {
        this.responseBody = responseBody;
        this.failed = failed;
    }

    @Override
    public final void onResponse(int statusCode, byte[] body) {
        responseBody[0] = body;
        if (statusCode != 200 || body == null) {
            failed[0] = true;
        }

    }

    @Override
    public final void onFailure() {
        failed[0] = true;
    }
}
