/*
 * Shared property reference whose get reads requestStatus from a SearchFeedState; an argument of
 * any other type fails the cast with ClassCastException.
 */
package app.ui;

public final class RequestStatusReferenceB extends PropertyReferenceBase {
    public static final RequestStatusReferenceB INSTANCE = new RequestStatusReferenceB();

    public RequestStatusReferenceB() {
        super(SearchFeedState.class, "requestStatus", "getRequestStatus()Lcom/ss/android/ugc/aweme/search/pages/result/pov/viewmodel/online/OnlineRequestStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchFeedState) obj).requestStatus;
    }
}
