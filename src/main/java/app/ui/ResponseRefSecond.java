/*
 * Singleton property reference returning a NearbyState's response field; a non-NearbyState
 * argument makes get throw ClassCastException.
 */
package app.ui;

public final class ResponseRefSecond extends UnboundPropertyReference {
    public static final ResponseRefSecond INSTANCE = new ResponseRefSecond();

    public ResponseRefSecond() {
        super(NearbyState.class, "response", "getResponse()Lcom/ss/android/ugc/nearby/container/vm/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((NearbyState) obj).response;
    }
}
