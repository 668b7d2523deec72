/*
 * Packs an integer, a target object and an opcode into one Runnable so that many unrelated
 * deferred actions can share a single class. When run, the opcode picks a static case method. That
 * method casts the target to the type it expects and uses the integer as a task id, notification
 * id, scroll amount, connection type, visibility or app state. Download cases reach a shared
 * processor or database through the target, while the other cases act on views, network notifiers,
 * renderers, services and event reporters. Most cases wrap their work in matching TraceLogger
 * begin and end labels, and many pass caught throwables to ExceptionFilter.isFatal, rethrowing
 * those it returns false for.
 */
package Y;

import X.ClickListener11;
import X.DownloadDatabase;
import X.DownloadLogger;
import X.DownloadProcessor;
import X.DownloadProcessorHolder;
import X.ExceptionFilter;
import X.FoldLayout;
import X.NetworkMonitorHolder;
import X.NetworkNotifierHolder;
import X.NetworkSink;
import X.ObserverEntry;
import X.ObserverHolder;
import X.RetryScheduler;
import X.ScrollableView;
import X.SqlStatementCache;
import X.StringBuilderUtils;
import X.TextBundle;
import X.TraceLogger;
import X.ViewUtils5;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import com.bytedance.common.wschannel.server.WsChannelService;
import com.bytedance.xelement.markdown.MarkdownShadowNode;
import com.zenlafen.tasm.behavior.render.PlatformRendererContext;
import com.zenlafen.tasm.eventreport.LynxEventReporter;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ttnet.org.chromium.net.NetworkChangeNotifier;

import java.util.Map;

public class ActionRunnable implements Runnable {

    /**
     * Picks the case that run executes and never changes after construction; target and taskId
     * stay public and mutable, so they must still match that case when run is called.
     */
    public final int opcode;
    /**
     * Runtime type must match the opcode, for example DownloadDatabase for 0 and 1,
     * DownloadProcessorHolder for 10 to 13 and a Context for 15, or the case's cast throws
     * ClassCastException.
     */
    public Object target;
    /**
     * Meaning depends on the opcode: a download id for the download cases, a scroll distance for
     * 16 and 17, a visibility for 6 and an app state for 15.
     */
    public int taskId;

    /**
     * Parameters come in taskId, target, opcode order, which differs from the field order.
     */
    public ActionRunnable(int taskId, Object target, int opcode) {
        this.opcode = opcode;
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Deletes the stored row for taskId through a cached prepared statement, skipping the delete
     * whenever the database or its statement cache is unavailable.
     */
    public static final void runCase0(ActionRunnable runnable) {
        TraceLogger.begin("SqlDownloadCache@494c.removeDownloadInfo$1");
        // Each break out of this labeled block skips the delete but still reaches TraceLogger.end
        // below it.
        remove: {
            SqlStatementCache statementCache;
            try {
                ((DownloadDatabase) runnable.target).ensureOpen();
                if (DownloadDatabase.instance == null) {
                    break remove;
                }
                statementCache = ((DownloadDatabase) runnable.target).statementCache;
                if (statementCache == null) {
                    break remove;
                }
            } catch (Throwable e) {
                // A setup error is rethrown when isFatal returns false; when it returns true the
                // delete is skipped and tracing still ends.
                if (!ExceptionFilter.isFatal(e)) {
                    throw e;
                }
                break remove;
            }

            try {
                int taskId = runnable.taskId;
                // Any throwable from here on is caught and ignored, so a failed delete is not
                // reported.
                SQLiteStatement statement = statementCache.acquire();
                if (statement != null) {
                    // Locking the shared statement keeps another thread from rebinding parameter 1
                    // between bindLong and execute.
                    synchronized (statement) {
                        statement.bindLong(1, (long) taskId);
                        statement.execute();
                    }
                }
            } catch (Throwable e) {
            }
        }

        TraceLogger.end("SqlDownloadCache@494c.removeDownloadInfo$1");
    }

    public static final void runCase1(ActionRunnable runnable) {
        TraceLogger.begin("SqlDownloadCache@494c.removeDownloadTaskData$1");

        try {
            DownloadDatabase database = (DownloadDatabase) runnable.target;
            int taskId = runnable.taskId;
            // Info is removed first; if removeInfo throws, removeTaskData is skipped for that
            // task.
            database.removeInfo(taskId);
            database = (DownloadDatabase) runnable.target;
            taskId = runnable.taskId;
            database.removeTaskData(taskId);
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("SqlDownloadCache@494c.removeDownloadTaskData$1");
    }

    public static final void runCase10(ActionRunnable runnable) {
        TraceLogger.begin("ProcessDownloadHandler@bc34.forceDownloadIngoreRecommendSize$1");

        try {
            DownloadProcessor processor = ((DownloadProcessorHolder) runnable.target).processor;
            int taskId = runnable.taskId;
            // Lookup, flag change and startTask all run under the processor lock, so the task
            // cannot be changed between them.
            synchronized (processor) {
                DownloadTask task = processor.tasks.get(taskId);
                // A missing task or missing info makes the call do nothing; the flag is set only
                // on an existing download.
                if (task != null) {
                    DownloadInfo info = task.getDownloadInfo();
                    if (info != null) {
                        // The flag is set before startTask so that the start observes it.
                        info.setForceIgnoreRecommendSize(true);
                        processor.startTask(task);
                    }
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("ProcessDownloadHandler@bc34.forceDownloadIngoreRecommendSize$1");
    }

    public static final void runCase11(ActionRunnable runnable) {
        TraceLogger.begin("ProcessDownloadHandler@bc34.pause$1");

        try {
            ((DownloadProcessorHolder) runnable.target).processor.pauseTask(runnable.taskId);
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("ProcessDownloadHandler@bc34.pause$1");
    }

    public static final void runCase12(ActionRunnable runnable) {
        TraceLogger.begin("ProcessDownloadHandler@bc34.resume$1");

        try {
            runnable.resumeDownloadTask();
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("ProcessDownloadHandler@bc34.resume$1");
    }

    public static final void runCase13(ActionRunnable runnable) {
        TraceLogger.begin("ProcessDownloadHandler@bc34.restart$1");

        try {
            ((DownloadProcessorHolder) runnable.target).processor.restartTask(runnable.taskId);
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("ProcessDownloadHandler@bc34.restart$1");
    }

    public static final void runCase14(ActionRunnable runnable) {
        TraceLogger.begin("LynxIntersectionObserverManager@1299.removeIntersectionObserver$1");

        try {
            runnable.removeObserverEntry();
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("LynxIntersectionObserverManager@1299.removeIntersectionObserver$1");
    }

    public static final void runCase15(ActionRunnable runnable) {
        TraceLogger.begin("WsChannelMultiProcessImpl@70c0.sendAppState$1");

        // Unlike most cases, every throwable here is swallowed without consulting ExceptionFilter.
        try {
            // The explicit component names WsChannelService within the target Context, and taskId
            // travels as the app_state extra.
            ComponentName name = new ComponentName((Context) runnable.target, WsChannelService.class);
            Intent intent = new Intent("com.bytedance.article.wschannel.appstate");
            intent.setComponent(name);
            intent.putExtra("app_state", runnable.taskId);
            ViewUtils5.startService((Context) runnable.target, intent);
        } catch (Throwable e) {
        }

        TraceLogger.end("WsChannelMultiProcessImpl@70c0.sendAppState$1");
    }

    /**
     * No catch here, so an exception from the cast or the scroll propagates out of run.
     */
    public static final void runCase16(ActionRunnable runnable) {
        ScrollableView holder = (ScrollableView) runnable.target;
        int scrollY = runnable.taskId;
        TraceLogger.begin("LynxInputScrollHelper@703d.applyScrollTo$1L");
        // Scrolls vertically to the current offset minus taskId: with getScrollY 200 and taskId 50
        // the new offset is 150.
        holder.scrollInternal(0, -scrollY + holder.getScrollY(), true);
        TraceLogger.end("LynxInputScrollHelper@703d.applyScrollTo$1L");

    }

    public static final void runCase17(ActionRunnable runnable) {
        FoldLayout holder = (FoldLayout) runnable.target;
        int distance = runnable.taskId;
        TraceLogger.begin("FoldViewLayoutNG@63e7.computeScroll$1L");
        // The distance is negated, so taskId 30 becomes scrollFold(-30).
        holder.scrollFold(-distance);
        TraceLogger.end("FoldViewLayoutNG@63e7.computeScroll$1L");

    }

    public static final void runCase2(ActionRunnable runnable) {
        TraceLogger.begin("PlatformRendererContext@8b81.destroyTextBundle$1");

        try {
            PlatformRendererContext context = (PlatformRendererContext) runnable.target;
            int bundleId = runnable.taskId;
            // The id is boxed into an Integer key; the bundle is destroyed only if one was stored,
            // and an unknown id does nothing.
            TextBundle bundle = (TextBundle) context.LJII.remove(Integer.valueOf(bundleId));
            if (bundle != null) {
                bundle.destroy();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("PlatformRendererContext@8b81.destroyTextBundle$1");
    }

    public static final void runCase3(ActionRunnable runnable) {
        TraceLogger.begin("NetworkChangeNotifierAutoDetect$MyNetworkCallback@2051.onLost$2");

        try {
            // Walks target.detector.sink and casts the sink to NetworkNotifierHolder to reach the
            // notifier.
            NetworkSink sink = ((NetworkMonitorHolder) runnable.target).detector.sink;
            int connectionType = runnable.taskId;
            NetworkChangeNotifier notifier = ((NetworkNotifierHolder) sink).notifier;
            // LIZLLL is assigned before LIZJ runs, and LIZJ gets the same type together with the
            // current default network id.
            notifier.LIZLLL = connectionType;
            notifier.LIZJ(connectionType, notifier.getCurrentDefaultNetId());
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("NetworkChangeNotifierAutoDetect$MyNetworkCallback@2051.onLost$2");
    }

    /**
     * Forwards taskId directly, with no tracing or exception filtering.
     */
    public static final void runCase4(ActionRunnable runnable) {
        ((ClickListener11) runnable.target).dispatchClick(runnable.taskId);
    }

    public static final void runCase5(ActionRunnable runnable) {
        // Cancels the notification whose id is taskId; this case writes no trace labels.
        try {
            ((SystemForegroundService) runnable.target).mNotificationManager.cancel(runnable.taskId);
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

    }

    public static final void runCase6(ActionRunnable runnable) {
        MarkdownShadowNode target = (MarkdownShadowNode) runnable.target;
        int visibility = runnable.taskId;
        // getClass acts as a null check, throwing before tracing begins if target is null.
        target.getClass();
        TraceLogger.begin("MarkdownShadowNode@bccc.resumeAnimation$1L");
        // All field resets and the LJIILLIIL call happen under the node's lock as one step.
        synchronized (target) {
            target.LJJIL = false;
            // A negative value such as -1 leaves LJJIJIL unchanged; zero or more replaces it.
            if (visibility >= 0) {
                target.LJJIJIL = visibility;
            }

            target.LJJLIIIJILLIZJL = false;
            target.LJJLIIIJJI = false;
            target.LJJLIIIJJIZ = 0L;
            target.LJJLIIIJL = 0;
            target.LJIILLIIL();
        }

        TraceLogger.end("MarkdownShadowNode@bccc.resumeAnimation$1L");
    }

    public static final void runCase7(ActionRunnable runnable) {
        // Passes taskId and the target map straight to the reporter, with no tracing or filtering.
        LynxEventReporter.LIZ(runnable.taskId, (Map) runnable.target);
    }

    public static final void runCase8(ActionRunnable runnable) {
        LynxEventReporter.LJI(runnable.taskId, (Map) runnable.target);
    }

    public static final void runCase9(ActionRunnable runnable) {
        TraceLogger.begin("RetrySchedulerImpl@9e9d.doSchedulerRetry$1");

        try {
            // The inner catch logs every Exception, so only Errors and other non-Exception
            // throwables reach the isFatal check.
            try {
                RetryScheduler scheduler = (RetryScheduler) runnable.target;
                // Retries taskId with the scheduler's own current retryCount and a true flag.
                scheduler.retry(runnable.taskId, scheduler.retryCount(), true);
            } catch (Exception e) {
                ViewUtils5.logException(e);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }

        TraceLogger.end("RetrySchedulerImpl@9e9d.doSchedulerRetry$1");
    }

    /**
     * Under the processor lock, an existing task has its reserve-Wi-Fi flag cleared and is started
     * again via startTask, while an unknown id falls back to restartTask.
     */
    public final void resumeDownloadTask() {
        DownloadProcessor processor = ((DownloadProcessorHolder) this.target).processor;
        int taskId = this.taskId;
        synchronized (processor) {
            // When download logging is enabled, records the current call stack by formatting a
            // freshly created Throwable.
            if (DownloadLogger.isEnabled()) {
                DownloadLogger.log(taskId, "AbsDownloadEngine", "resume", StringBuilderUtils.log(StringBuilderUtils
                        .newBuilder().append("Trace:").append(Log.getStackTraceString(new Throwable()))));
            }

            DownloadTask task = processor.tasks.get(taskId);
            if (task != null) {
                DownloadInfo info = task.getDownloadInfo();
                if (info != null) {
                    // A task without info still reaches startTask; only the flag update is
                    // skipped.
                    info.setDownloadFromReserveWifi(false);
                }

                processor.startTask(task);
            } else {
                processor.restartTask(taskId);
            }
        }
    }

    /**
     * Removes the first entry whose id equals taskId and releases the holder once it is marked
     * released and has no entries left.
     */
    public final void removeObserverEntry() {
        for (ObserverEntry entry : ((ObserverHolder) this.target).entries) {
            // Entries with other ids are skipped; because of the break below, duplicate ids leave
            // later matches in place.
            if (entry.id != this.taskId) {
                continue;
            }

            ((ObserverHolder) this.target).entries.remove(entry);
            ObserverHolder holder = (ObserverHolder) this.target;
            // Release needs both the released flag and an empty list, so it fires only for the
            // removal of the last entry.
            if (holder.released && holder.entries.isEmpty()) {
                ((ObserverHolder) this.target).release();
            }
            // Leaves the loop right after the removal, so the iterator is never advanced over the
            // changed collection.
            break;
        }

    }

    @Override
    public final void run() {
        // Opcodes outside 0 to 17 reach the default branch and do nothing.
        switch (this.opcode) {
            case 0:
                runCase0(this);
                break;
            case 1:
                runCase1(this);
                break;
            case 2:
                runCase2(this);
                break;
            case 3:
                runCase3(this);
                break;
            case 4:
                runCase4(this);
                break;
            case 5:
                runCase5(this);
                break;
            case 6:
                runCase6(this);
                break;
            case 7:
                runCase7(this);
                break;
            case 8:
                runCase8(this);
                break;
            case 9:
                runCase9(this);
                break;
            case 10:
                runCase10(this);
                break;
            case 11:
                runCase11(this);
                break;
            case 12:
                runCase12(this);
                break;
            case 13:
                runCase13(this);
                break;
            case 14:
                runCase14(this);
                break;
            case 15:
                runCase15(this);
                break;
            case 16:
                runCase16(this);
                break;
            case 17:
                runCase17(this);
                break;
            default:
                // do nothing
        }
    }

    @Override
    public String toString(){
        // Prefixes Object's default string with the opcode, for example 7_ followed by the class
        // name and hash.
        return this.opcode + "_" + super.toString();
    }
}
