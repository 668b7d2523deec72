/*
 * Property reference to the response field of SearchVisualVtagSelectState, shared through the
 * RESPONSE_PROPERTY instance.
 */
package app.ui;

/** Property reference for the response field on SearchVisualVtagSelectState. */
public final class ResponseProperty4 extends PropertyReference {
    public static final ResponseProperty4 RESPONSE_PROPERTY = new ResponseProperty4();

    public ResponseProperty4() {
        super(SearchVisualVtagSelectState.class, "response", "getResponse()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts its argument, so any object that is not a SearchVisualVtagSelectState throws
        // ClassCastException.
        return ((SearchVisualVtagSelectState) obj).response;
    }
}
