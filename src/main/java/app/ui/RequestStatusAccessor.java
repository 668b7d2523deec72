/*
 * Shared singleton property reference that reads requestStatus from a SearchFeedState, with the
 * same behavior as RequestStatusProperty.
 */
package app.ui;

public final class RequestStatusAccessor extends PropertyReference {
    public static final RequestStatusAccessor INSTANCE = new RequestStatusAccessor();

    public RequestStatusAccessor() {
        super(SearchFeedState.class, "requestStatus", "getRequestStatus()Lcom/ss/android/ugc/aweme/search/pages/result/pov/viewmodel/online/OnlineRequestStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchFeedState) obj).requestStatus;
    }
}
