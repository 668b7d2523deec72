/*
 * A property reference that reads the requestStatus field of an AiCardState2 and is shared as a
 * single INSTANCE.
 */
package app.ui;

public final class AiCardRequestStatusAccessor extends PropertyRef {
    public static final AiCardRequestStatusAccessor INSTANCE = new AiCardRequestStatusAccessor();

    public AiCardRequestStatusAccessor() {
        super(AiCardState2.class, "requestStatus", "getRequestStatus()Lcom/ss/android/ugc/aweme/search/pages/visualsearch/landingpage/tabs/aicard/loadmore/AiCardOnlineStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so any object that is not an AiCardState2 throws
        // ClassCastException.
        return ((AiCardState2) obj).requestStatus;
    }
}
