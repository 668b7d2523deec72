/*
 * Kotlin-style property reference reading the headersState list of FeedConfig2, shared as one
 * static INSTANCE.
 */
package app.ui;

public final class HeadersStateProperty extends PropertyReference {

    public static final HeadersStateProperty INSTANCE = new HeadersStateProperty();

    public HeadersStateProperty() {
        super(FeedConfig2.class, "headersState", "getHeadersState()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((FeedConfig2) receiver).headersState;
    }
}
