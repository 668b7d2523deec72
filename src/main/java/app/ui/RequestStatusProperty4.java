package app.ui;

/**
 * Reads requestStatus from a DistributeStatus; other argument types fail the cast.
 */
public final class RequestStatusProperty4 extends StatePropertyReference {
    public static final RequestStatusProperty4 INSTANCE = new RequestStatusProperty4();

    @Override
    public final Object get(Object obj) {
        return ((DistributeStatus) obj).requestStatus;
    }

    public RequestStatusProperty4() {
        super(DistributeStatus.class, "requestStatus", "getRequestStatus()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
