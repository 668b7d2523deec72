/*
 * Shared consumer that, whatever value arrives, erases the nu_local_notify_wm_status key from the
 * lazily held config store, inside a trace span.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class ClearNuGuideStatusConsumer<T> implements ValueConsumer {
    public static final ClearNuGuideStatusConsumer INSTANCE = new ClearNuGuideStatusConsumer<>();

    @Override // app.ui.ValueConsumer
    public final void accept(Object obj) {
        TraceLogger.begin("LocalNotifyTasksPublisher@ef0c.clearNUGuideLocalNotifyTasks$2");
        ((Keva) ConfigLazyHolder.store.getValue()).erase("nu_local_notify_wm_status");
        TraceLogger.end("LocalNotifyTasksPublisher@ef0c.clearNUGuideLocalNotifyTasks$2");
    }
}
