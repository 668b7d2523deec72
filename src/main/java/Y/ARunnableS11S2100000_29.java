/*
 * Runs one of six deferred tasks chosen by kind, each casting target to its own type and using key
 * and value as strings. Kinds 0 to 3 wrap their work in a TraceLogger begin/end pair. They swallow
 * any throwable that ExceptionFilter.isRecoverable accepts and rethrow the rest before end is
 * reached; kinds 4 and 5 catch nothing. The tasks redirect an image URL, dispatch a one-item
 * removal event (two variants), fetch an item and hand it to the main thread, join or start a
 * keyed download, and pass a key/value pair to a JavaScript handler.
 */
package Y;

import X.DownloadTask;
import X.DuetMovieHelper;
import X.ExceptionFilter;
import X.ImageRedirect;
import X.ItemIdsEvent;
import X.MixMallCardHolder;
import X.MixMallContext;
import X.MixMallRequest;
import X.StringBuilderUtils;
import X.Stoppable;
import X.ThreadUtils;
import X.TraceLogger;

import android.os.Binder;
import android.text.TextUtils;

import com.bytedance.amg.minigameruntime.common.platform_misc.JSBridgePublicJSMessageWrap;
import com.bytedance.vmsdk.worker.JsWorker;
import com.zenlafen.base.log.LynxLog;
import com.ss.android.ugc.cut_downloader.AbsDownloadService;

import java.util.Collections;
import java.util.LinkedHashMap;

public class ARunnableS11S2100000_29 implements Runnable {
    // Selects which lambda body run() executes.
    public final int kind;
    /**
     * Cast per kind to ImageRedirect, MixMallContext, DuetMovieHelper, MixMallCardHolder,
     * AbsDownloadService or JsWorker, so pairing a kind with the wrong object fails with
     * ClassCastException when run.
     */
    public Object target;
    public String key;
    public String value;

    public ARunnableS11S2100000_29(Object target, String key, String value, int i) {
        this.kind = i;
        this.target = target;
        this.key = key;
        this.value = value;
    }

    public static final void redirectImageSource(ARunnableS11S2100000_29 runnable) {
        TraceLogger.begin("ImageDelegate@8dd.setRedirectImageSource$1$1");
        try {
            runnable.checkRedirect();
        } catch (Throwable e) {
            if (!ExceptionFilter.isRecoverable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ImageDelegate@8dd.setRedirectImageSource$1$1");
    }

    /**
     * Three independent steps run in this order: apply key if the holder still shows preUrl, set
     * value if redirect is enabled, then stop any stoppable. With both flags on and matching URLs,
     * applyUrl(key) runs first and setUrl(value) after it.
     */
    public final void checkRedirect() {
        if (((ImageRedirect) this.target).checkEnabled) {
            // TextUtils.equals treats two nulls as equal, so a null preUrl matches a holder with
            // no current URL; any other mismatch only logs.
            if (TextUtils.equals(((ImageRedirect) this.target).preUrl, ((ImageRedirect) this.target).imageHolder.currentUrl)) {
                ((ImageRedirect) this.target).imageHolder.applyUrl(this.key);
            } else {
                LynxLog.w("Lynx-Image", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("image redirect check failed curUrl = ").append(((ImageRedirect) this.target).imageHolder.currentUrl).append(" preUrl = ").append(((ImageRedirect) this.target).preUrl)));
            }
        }
        if (((ImageRedirect) this.target).redirectEnabled) {
            ((ImageRedirect) this.target).imageHolder.setUrl(this.value);
        }
        Stoppable stoppable = ((ImageRedirect) this.target).imageHolder.stoppable;
        if (stoppable != null) {
            stoppable.stop();
        }
    }

    /**
     * Sends a one-id list built from key plus a fetch request built from value to the context's
     * dispatcher; removeIfError sends the same event through a card holder's context.
     */
    public static final void removeCurrentCell(ARunnableS11S2100000_29 runnable) {
        TraceLogger.begin("ECLynxCardViewOptHolder@189.mmkAbility$2$1$removeCurrentCell$1$1$1");
        try {
            ((MixMallContext) runnable.target).getDispatcher().dispatch(new ItemIdsEvent(Collections.singletonList(runnable.key), new MixMallRequest(runnable.value, 0, null, "fetch", "unknown", null, null, null, null, null, false, 65306)));
        } catch (Throwable e) {
            if (!ExceptionFilter.isRecoverable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ECLynxCardViewOptHolder@189.mmkAbility$2$1$removeCurrentCell$1$1$1");
    }

    /**
     * fetchAweme runs on the calling thread, and its result goes into a new
     * ARunnableS95S0200000_29 posted to the main thread. An Exception from the fetch or the post
     * goes to handleFailure; anything else, including a throwable from handleFailure, reaches the
     * outer filter.
     */
    public static final void goDuetWithMovie(ARunnableS11S2100000_29 runnable) {
        TraceLogger.begin("DuetWithMovieHelper@adfe.goDuetWithMovie$1");
        try {
            try {
                ThreadUtils.runOnMainThread(new ARunnableS95S0200000_29(runnable, ((DuetMovieHelper) runnable.target).getFirstTeamItem.fetchAweme(runnable.key, ""), 42));
            } catch (Exception e) {
                ((DuetMovieHelper) runnable.target).handleFailure();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isRecoverable(e)) {
                throw e;
            }
        }
        TraceLogger.end("DuetWithMovieHelper@adfe.goDuetWithMovie$1");
    }

    public static final void removeIfError(ARunnableS11S2100000_29 runnable) {
        TraceLogger.begin("ECMMKGecCardItemViewHolder@f3a7.removeIfError$1$1$1");
        try {
            ((MixMallCardHolder) runnable.target).context.getDispatcher().dispatch(new ItemIdsEvent(Collections.singletonList(runnable.key), new MixMallRequest(runnable.value, 0, null, "fetch", "unknown", null, null, null, null, null, false, 65306)));
        } catch (Throwable e) {
            if (!ExceptionFilter.isRecoverable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ECMMKGecCardItemViewHolder@f3a7.removeIfError$1$1$1");
    }

    /**
     * Each call records Binder.getCallingPid(), the pid of the binder client being served, and
     * reports the path at once if it is known. Only the first call for a key creates a task and
     * calls startDownload with value; later calls only add their pid.
     */
    public static final void download(ARunnableS11S2100000_29 runnable) {
        AbsDownloadService service = (AbsDownloadService) runnable.target;
        String key = runnable.key;
        String value = runnable.value;
        TraceLogger.begin("AbsDownloadService$DownloadServiceBinder@20fd.download$1L");
        DownloadTask downloadTask = (DownloadTask) ((LinkedHashMap) service.downloadTasks).get(key);
        if (downloadTask != null) {
            int callingPid = Binder.getCallingPid();
            downloadTask.callingPids.add(callingPid);
            String path = downloadTask.path;
            if (path != null) {
                downloadTask.notifyPath(downloadTask.key, path);
            }
        } else {
            DownloadTask newTask = new DownloadTask(service, key);
            // Stored before startDownload, so a later call with this key reuses this task rather
            // than starting a second download.
            service.downloadTasks.put(key, newTask);
            int callingPid = Binder.getCallingPid();
            newTask.callingPids.add(callingPid);
            String path = newTask.path;
            if (path != null) {
                newTask.notifyPath(key, path);
            }
            service.startDownload(key, value, newTask);
        }
        TraceLogger.end("AbsDownloadService$DownloadServiceBinder@20fd.download$1L");
    }

    public static final void emitJsApiEvent(ARunnableS11S2100000_29 runnable) {
        JsWorker jsWorker = (JsWorker) runnable.target;
        String key = runnable.key;
        String value = runnable.value;
        TraceLogger.begin("JSBPlatformMisc@2226.emitJSAPIEvent$1L");
        JSBridgePublicJSMessageWrap messageWrap = jsWorker.getJavaScriptFunction(JSBridgePublicJSMessageWrap.class);
        if (messageWrap != null) {
            // Without a JSBridgePublicJSMessageWrap on the worker, the pair is dropped silently.
            messageWrap.subscribeHandler(key, value);
        }
        TraceLogger.end("JSBPlatformMisc@2226.emitJSAPIEvent$1L");
    }

    @Override
    public final void run() {
        // Kinds outside 0 to 5 do nothing.
        switch (this.kind) {
            case 0:
                redirectImageSource(this);
                return;
            case 1:
                removeCurrentCell(this);
                return;
            case 2:
                goDuetWithMovie(this);
                return;
            case 3:
                removeIfError(this);
                return;
            case 4:
                download(this);
                return;
            case 5:
                emitJsApiEvent(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
