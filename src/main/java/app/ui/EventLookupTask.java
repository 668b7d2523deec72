/*
 * Looks up attribute records by app id, origin and name as a Callable. call() opens a trace
 * section, readies the store's service, asks its storage for the matching list and closes the
 * section before returning it.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.Callable;

public final class EventLookupTask implements Callable {
    public final String appId;
    public final String origin;
    public final String name;
    public final MeasurementStore store;

    public EventLookupTask(MeasurementStore store, String appId, String origin, String name) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.store = store;
    }

    @Override
    public final Object call() {
        TraceSection.begin("");
        this.store.service.ensureReady();
        List<AttributeRecord> list = this.store.service.getStorage().queryAttributesByName(this.appId, this.origin, this.name);
        TraceSection.end("");
        return list;
    }
}
