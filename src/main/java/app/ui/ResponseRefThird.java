/*
 * Singleton reference to NearbyState's response property; get reads the field directly and fails
 * with ClassCastException on other types.
 */
package app.ui;

public final class ResponseRefThird extends UnboundPropertyReference {
    public static final ResponseRefThird INSTANCE = new ResponseRefThird();

    public ResponseRefThird() {
        super(NearbyState.class, "response", "getResponse()Lcom/ss/android/ugc/nearby/container/vm/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((NearbyState) obj).response;
    }
}
