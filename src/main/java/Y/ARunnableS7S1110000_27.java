/*
 * Runs one of two deferred jobs, chosen by taskType, and the meaning of key, loaded and target
 * depends on that type. Type 0 looks up a listener by key in ImageListenerRegistry.registry, where
 * it is held through a java.lang.ref.Reference. It hands that listener the loaded flag, the key
 * and target as a JSONObject, then queues a follow-up ARunnableS17S1000000_27 on the main
 * executor. Type 1 treats target as a PageTrackerState: it pushes key onto its page stack and
 * stores key as the last page.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.ImageListenerRegistry;
import app.ui.ImageLoadListener13;
import app.ui.MainExecutorHolder;
import app.ui.PageTrackerState;
import app.ui.TraceLogger;

import java.lang.ref.Reference;
import java.util.HashMap;

import org.json.JSONObject;

public class ARunnableS7S1110000_27 implements Runnable {
    public String key;

    public boolean loaded;

    public Object target;

    public final int taskType;

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }

    @Override
    public final void run() {
        // A taskType other than 0 or 1 makes run return without doing anything.
        switch (this.taskType) {
            case 0:
                ARunnableS7S1110000_27.onImageLoaded(this);
                return;
            case 1:
                ARunnableS7S1110000_27.stepIn(this);
                return;
        }
    }

    public static final void stepIn(ARunnableS7S1110000_27 task) {
        TraceLogger.begin("AbnormalExitMonitor@8384.stepIn$1");
        try {
            // When loaded is true the stack is emptied before the push, so key becomes its only
            // entry; otherwise key goes on top of the existing entries.
            if (task.loaded) {
                ((PageTrackerState) task.target).pageStack.clear();
            }
            ((PageTrackerState) task.target).pageStack.push(task.key);
            ((PageTrackerState) task.target).store().storeString("exit_monitor_key_last_page", task.key);
        } catch (Throwable e) {
            // Throwables the filter marks as ignorable are swallowed, so the end marker below
            // still runs; any other throwable propagates and skips TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("AbnormalExitMonitor@8384.stepIn$1");
    }

    public static final void onImageLoaded(ARunnableS7S1110000_27 task) {
        TraceLogger.begin("MonitorListenerManager@618b.onImageLoaded$1L");
        Reference reference = (Reference) ((HashMap) ImageListenerRegistry.registry).get(task.key);
        // The callback and the follow-up are both skipped if the registry has no entry for key or
        // the reference has been cleared.
        if (reference != null) {
            ImageLoadListener13 listener = (ImageLoadListener13) reference.get();
            if (listener != null) {
                listener.onImageLoaded(task.loaded, task.key, (JSONObject) task.target);
                // The follow-up is queued only for a non-null key, although the listener has
                // already been called with whatever key was given.
                if (task.key != null) {
                    MainExecutorHolder.mainExecutor.execute(new ARunnableS17S1000000_27(task.key, 0));
                }
            }
        }
        TraceLogger.end("MonitorListenerManager@618b.onImageLoaded$1L");
    }

    public ARunnableS7S1110000_27(Object target, String key, boolean loaded, int taskType) {
        this.taskType = taskType;
        this.key = key;
        this.loaded = loaded;
        this.target = target;
    }

}
