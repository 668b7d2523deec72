/*
 * Decides whether a feed item should be prepared now and passes that decision to the main thread.
 * Task 1 writes the decision into a shared BooleanHolder and posts a task 0 copy to the main
 * handler, which calls FeedPanelHost.prepareWithCallbacks. When the copy is built, the three
 * trailing fields shift by one slot: in task 0, resultFlag and onPrepared hold the two Function0
 * callbacks and onSkipped holds the BooleanHolder. Both steps run inside TraceLogger markers, with
 * ExceptionFilter deciding which throwables to swallow.
 */
package Y;

import X.AwemeTypeChecker;
import X.BooleanHolder;
import X.ExceptionFilter;
import X.FeedPanelHost;
import X.MainHandlerProvider3;
import X.PreloadManager3;
import X.TraceLogger;
import X.ViewUtils5;

import android.os.Handler;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function0;

public class PrepareCheckRunnable implements Runnable {
    public final int taskId;
    public Object bizHelper;
    public Object aweme;
    public int position;
    public Object resultFlag;
    public Object onPrepared;
    public Object onSkipped;

    public PrepareCheckRunnable(int position, Object bizHelper, Object aweme, Object resultFlag, Object onPrepared, Object onSkipped, int taskId) {
        this.taskId = taskId;
        this.bizHelper = bizHelper;
        this.aweme = aweme;
        this.position = position;
        this.resultFlag = resultFlag;
        this.onPrepared = onPrepared;
        this.onSkipped = onSkipped;
    }

    /**
     * The decision reaches prepareWithCallbacks as a plain boolean, read from the holder when this
     * task runs.
     */
    public static final void runOptCheckPrepareNowInner(PrepareCheckRunnable runnable) {
        TraceLogger.begin("PlayerPrepareBiz@6ab5.optCheckPrepareNow$1$1");
        try {
            ((FeedPanelHost) runnable.bizHelper).prepareWithCallbacks(runnable.position, (Aweme) runnable.aweme, (Function0) runnable.resultFlag, (Function0) runnable.onPrepared, ((BooleanHolder) runnable.onSkipped).element);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("PlayerPrepareBiz@6ab5.optCheckPrepareNow$1$1");
    }

    public static final void runOptCheckPrepareNow(PrepareCheckRunnable runnable) {
        TraceLogger.begin("PlayerPrepareBiz@6ab5.optCheckPrepareNow$1");
        try {
            runnable.checkPrepareNow();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("PlayerPrepareBiz@6ab5.optCheckPrepareNow$1");
    }

    public final void checkPrepareNow() {
        // The position is recomputed from the item only for the decision; the posted task still
        // carries the original position.
        int resolvePosition = ((FeedPanelHost) this.bizHelper).resolvePosition((Aweme) this.aweme);
        AwemeTypeChecker.instance.getClass();
        // An item that is preloaded while preparation is enabled is always marked ready. Otherwise
        // the decision comes from shouldPrepareNow with the recomputed position.
        if (AwemeTypeChecker.isPrepareEnabled() && PreloadManager3.isPreloaded((Aweme) this.aweme)) {
            ((BooleanHolder) this.resultFlag).element = true;
        } else {
            ((BooleanHolder) this.resultFlag).element = FeedPanelHost.shouldPrepareNow(resolvePosition, (Aweme) this.aweme);
        }
        Handler mainHandler = MainHandlerProvider3.getMainHandler();
        FeedPanelHost feedPanelHost = (FeedPanelHost) this.bizHelper;
        Aweme aweme = (Aweme) this.aweme;
        // This argument order is what moves the fields: onPrepared goes into the resultFlag slot,
        // onSkipped into the onPrepared slot and the holder into the onSkipped slot.
        ViewUtils5.postRunnable(mainHandler, new PrepareCheckRunnable(this.position, feedPanelHost, aweme, (Function0) this.onPrepared, (Function0) this.onSkipped, (BooleanHolder) this.resultFlag, 0));
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                runOptCheckPrepareNowInner(this);
                return;
            case 1:
                runOptCheckPrepareNow(this);
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
