/*
 * KProperty1 for AiCardState2.requestStatus, shared as INSTANCE; get casts its argument and
 * returns the requestStatus field directly instead of calling the getter.
 */
package app.ui;

public final class RequestStatusGetter extends PropertyReference {
    public static final RequestStatusGetter INSTANCE = new RequestStatusGetter();

    public RequestStatusGetter() {
        super(AiCardState2.class, "requestStatus", "getRequestStatus()Lcom/ss/android/ugc/aweme/search/pages/visualsearch/landingpage/tabs/aicard/loadmore/AiCardOnlineStatus;", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return ((AiCardState2) obj).requestStatus;
    }
}
