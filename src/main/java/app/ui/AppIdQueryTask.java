/*
 * Fetches attribute records for one key as a Callable, so the lookup can run on whichever executor
 * receives it. call() readies the store's service, queries its storage and returns the list.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.Callable;

public final class AppIdQueryTask implements Callable {
    public final String key;
    public final MeasurementStore store;

    public AppIdQueryTask(MeasurementStore store, String key) {
        this.key = key;
        this.store = store;
    }

    @Override
    public final Object call() {
        TraceSection.begin("");
        // Readiness runs first, so storage is reached only after the service's setup step has run.
        this.store.service.ensureReady();
        List<AttributeRecord> list = this.store.service.getStorage().queryAttributes(this.key);
        TraceSection.end("");
        return list;
    }
}
