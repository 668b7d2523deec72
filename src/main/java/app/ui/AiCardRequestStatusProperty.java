/*
 * A reusable property reference for requestStatus on AiCardState2, exposed through a static
 * INSTANCE.
 */
package app.ui;

public final class AiCardRequestStatusProperty extends PropertyRef {
    public static final AiCardRequestStatusProperty INSTANCE = new AiCardRequestStatusProperty();

    public AiCardRequestStatusProperty() {
        super(AiCardState2.class, "requestStatus", "getRequestStatus()Lcom/ss/android/ugc/aweme/search/pages/visualsearch/landingpage/tabs/aicard/loadmore/AiCardOnlineStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // This reads the field directly and never calls the named getter; passing a
        // non-AiCardState2 fails the cast.
        return ((AiCardState2) obj).requestStatus;
    }
}
