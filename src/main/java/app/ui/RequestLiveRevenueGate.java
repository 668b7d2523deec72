package app.ui;

public final class RequestLiveRevenueGate {
    /**
     * No accessor here, so consumers cast getValue() to Boolean and unbox it.
     */
    public final
    static DeferredValue requestLiveRevenue = LazyFactory.create(new RequestLiveRevenueProvider());
}
