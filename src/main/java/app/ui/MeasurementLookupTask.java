/*
 * Fetches conditional property records of type zzac for an app id, origin and name as a Callable.
 * call() readies the store's service, asks its storage for the list and brackets the work with
 * trace begin and end, returning the list unchanged.
 */
package app.ui;

import com.google.android.gms.measurement.internal.zzac;

import java.util.List;
import java.util.concurrent.Callable;

public final class MeasurementLookupTask implements Callable {
    public final String appId;
    public final String origin;
    public final String name;
    public final MeasurementStore store;

    public MeasurementLookupTask(MeasurementStore store, String appId, String origin, String name) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.store = store;
    }

    @Override
    public final Object call() {
        TraceSection.begin("");
        // The service has to be ready before getStorage is used, so this call precedes the query.
        this.store.service.ensureReady();
        List<zzac> list = this.store.service.getStorage().queryConditionalProperties(this.appId, this.origin, this.name);
        TraceSection.end("");
        return list;
    }
}
