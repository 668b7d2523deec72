/*
 * Property reference held in INSTANCE that returns requestStatus from the given SearchFeedState;
 * the cast in get throws ClassCastException for any other object.
 */
package app.ui;

public final class RequestStatusReferenceD extends PropertyReferenceBase {
    public static final RequestStatusReferenceD INSTANCE = new RequestStatusReferenceD();

    public RequestStatusReferenceD() {
        super(SearchFeedState.class, "requestStatus", "getRequestStatus()Lcom/ss/android/ugc/aweme/search/pages/result/pov/viewmodel/online/OnlineRequestStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchFeedState) obj).requestStatus;
    }
}
