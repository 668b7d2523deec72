/*
 * Holds a lazily computed Boolean from RequestLiveRevenueProvider; callers read it through
 * getValue and cast it.
 */
package app.ui;


import kotlin.Lazy;
public final class RequestLiveRevenueGate {
    public final
    static Lazy requestLiveRevenue = LazyFactory.create(new RequestLiveRevenueProvider());
}
