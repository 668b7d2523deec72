/*
 * Holds the shared state of anchor monitoring: one record store, the set of processors that read
 * it, a lazily built executor and the first-record flag. report hands each record to the executor
 * as an AnchorRecordTask, and only while anchor monitoring is enabled in settings.
 */
package app.ui;

import com.ss.android.ugc.aweme.anchor.expriment.AnchorMonitorSettings;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AnchorMonitor {
    public static final ListenerRegistry28 recordStore;
    public static final Set<AnchorProcessor> processors;
    public static final LazyValue executor;
    public static final AnchorLogger2 logger;
    // Cleared once, before the first record is stored.
    public static final AtomicBoolean firstRecord;

    static {
        ListenerRegistry28 registry = new ListenerRegistry28();
        recordStore = registry;
        logger = new AnchorLogger2("monitor");
        // Both processors receive the same registry instance that the record tasks store into.
        processors = ArrayUtils.toSet(new AnchorProcessor[]{new AnchorApmProcessor(registry), new AnchorAppLogProcessor(registry)});
        executor = LazyFactory2.create(new ExecutorFactory());
        firstRecord = new AtomicBoolean(true);
    }

    public static final void report(String groupId, String enterFrom, AnchorRecord record) {
        if (AnchorMonitorSettings.isEnabled()) {
            ((ExecutorService) executor.getValue()).execute(new AnchorRecordTask(groupId, enterFrom, record));
        }
    }
}
