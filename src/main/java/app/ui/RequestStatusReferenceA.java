/*
 * Singleton property reference to SearchFeedState.requestStatus; get casts its argument to
 * SearchFeedState, so passing any other type throws ClassCastException.
 */
package app.ui;

public final class RequestStatusReferenceA extends PropertyReferenceBase {
    public static final RequestStatusReferenceA INSTANCE = new RequestStatusReferenceA();

    public RequestStatusReferenceA() {
        super(SearchFeedState.class, "requestStatus", "getRequestStatus()Lcom/ss/android/ugc/aweme/search/pages/result/pov/viewmodel/online/OnlineRequestStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchFeedState) obj).requestStatus;
    }
}
