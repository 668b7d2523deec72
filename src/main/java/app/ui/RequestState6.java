/*
 * Mutable request state extending BaseState8, with a callback set and audio upload parameters that
 * both start null.
 */
package app.ui;

public final class RequestState6 extends BaseState8 {
    
    public CallbackSet2 callbackSet;

    public AudioUploadParams audioUploadParams;

    public RequestState6(int defaults) {
        super(0);
        this.callbackSet = null;
        this.audioUploadParams = null;
    }

    public RequestState6() {
        this(0);
    }
}
