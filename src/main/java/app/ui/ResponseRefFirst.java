/*
 * Singleton property reference that reads the response field of a NearbyState; get casts its
 * argument, so anything else throws ClassCastException.
 */
package app.ui;

public final class ResponseRefFirst extends UnboundPropertyReference {
    public static final ResponseRefFirst INSTANCE = new ResponseRefFirst();

    public ResponseRefFirst() {
        super(NearbyState.class, "response", "getResponse()Lcom/ss/android/ugc/nearby/container/vm/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((NearbyState) obj).response;
    }
}
