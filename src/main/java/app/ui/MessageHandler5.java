/*
 * Handler callback that, by kind, either triggers a report of Java object allocations or flags a
 * render stall for a RenderWatchdog.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.ss.android.ugc.aweme.task.JavaObjectMonitorInitTask;

public class MessageHandler5 implements Handler.Callback {
    public final int kind;
    public MessageHandler5(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public Object target;

    public static final boolean handleRenderStall(app.ui.MessageHandler5 me, Message message) {
        app.ui.RenderWatchdog target = (app.ui.RenderWatchdog)me.target;
        TraceSection.begin("LyraxRenderStallMonitor@6f2f.<init>$1L");
        // Only the watchdog's own message code counts; the listener is told it stopped before the
        // stalled flag is raised.
        if (message.what == target.messageCode) {
            app.ui.PlayerLifecycle2 observer = target.listener;
            if (observer != null) {
                observer.onStopped();
            }
            target.stalled.set(true);
        }
        return true;
    }

    public static final boolean handleCollectAllocs(app.ui.MessageHandler5 me, Message message) {
        // Only what 0 triggers collection, and any Throwable from it is swallowed.
        if (message.what == 0) {
            try {
                (((JavaObjectMonitorInitTask)me.target)).collectAndReportAllocs();
            } catch (Throwable ignored) {}
        }
        return true;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning true marks a message as handled; an unknown kind returns false so the Handler
        // falls back to its own handleMessage.
        switch (kind) {
            case 0: return handleCollectAllocs(this, message);
            case 1: return handleRenderStall(this, message);
        }
        return false;
    }
}
