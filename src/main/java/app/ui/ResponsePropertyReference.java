/*
 * Shared property reference giving get and set access to the response field of a
 * FoldedReviewsState. get returns the field as it is, and set casts the new value to LoadState3
 * before storing it.
 */
package app.ui;

public final class ResponsePropertyReference extends MutablePropertyAccessor {
    public static final ResponsePropertyReference INSTANCE = new ResponsePropertyReference();

    @Override
    public final Object get(Object obj) {
        return ((FoldedReviewsState) obj).response;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((FoldedReviewsState) obj).response = (LoadState3) obj2;
    }

    public ResponsePropertyReference() {
        // Registers the owning class, the property name "response" and its getter signature with
        // the base accessor.
        super(FoldedReviewsState.class, "response", "getResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
