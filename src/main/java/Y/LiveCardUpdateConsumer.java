/*
 * Dispatches one incoming value to one of four handlers, chosen by the kind fixed at construction.
 * Each handler casts the untyped target and argument to the types it expects, so a wrong pairing
 * fails with a ClassCastException when the value arrives. Kinds 0, 2 and 3 ignore the value: they
 * report step 8 with the target map, then report an update error 8 with the same map, all inside a
 * TraceLogger begin/end pair. Kind 1 clears expired entries and logs the incoming Throwable's
 * stack trace. Any other kind does nothing.
 */
package Y;

import X.StringBuilderUtils;
import X.ErrorReporter5;
import X.TraceLogger;
import X.Consumer2;
import X.HotUpdateReporter;
import X.LiveCardUpdateManager;
import X.LiveStateManager2;

import android.util.Log;

import java.util.List;
import java.util.Map;

public class LiveCardUpdateConsumer implements Consumer2 {
    /**
     * Selects the handler in accept: 0, 1, 2 or 3; any other value makes accept a no-op.
     */
    public final int kind;
    /**
     * A Map for kinds 0, 2 and 3; a LiveStateManager2 for kind 1.
     */
    public Object target;
    /**
     * A LiveCardUpdateManager for kinds 0, 2 and 3; a List for kind 1.
     */
    public Object argument;

    public LiveCardUpdateConsumer(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object it_) {
        switch (this.kind) {
            case 0:
                handleHotReload(this, it_);
                break;
            case 1:
                onRefreshError(this, it_);
                break;
            case 2:
                handleClientHotUpdate(this, it_);
                break;
            case 3:
                handleServerUpdate(this, it_);
                break;
            default:
                break;
        }
    }

    /**
     * The event value is not read; the result depends only on the target map and argument.
     */
    public static final void handleHotReload(LiveCardUpdateConsumer this_, Object be_) {
        TraceLogger.begin("LiveCardUpdateManager@5748.handleHotReloadWithCepReal$2");

        HotUpdateReporter reporter = HotUpdateReporter.INSTANCE;
        Map params = (Map)this_.target;
        // Calling getClass on the instance throws NullPointerException if the singleton is null,
        // before the static report runs.
        reporter.getClass();
        HotUpdateReporter.reportStep(8, params);

        LiveCardUpdateManager receiver = (LiveCardUpdateManager)this_.argument;
        Map p = (Map)this_.target;
        // A null argument throws NullPointerException here, after step 8 has already been reported
        // but before the error is reported.
        receiver.getClass();
        LiveCardUpdateManager.reportUpdateError(8, p);
        TraceLogger.end("LiveCardUpdateManager@5748.handleHotReloadWithCepReal$2");
    }

    /**
     * The incoming value must be a Throwable; the target supplies the manager and the argument
     * supplies the list to clear.
     */
    public static final void onRefreshError(LiveCardUpdateConsumer this_, Object t_) {
        TraceLogger.begin("LiveStateManager@a4a7.refreshUserListForFeed$2L");
        LiveStateManager2 receiver = (LiveStateManager2)this_.target;
        List it = (List)this_.argument;

        Throwable tThrowable = (Throwable)t_;

        // Entries are cleared before logging, so the list is cleaned up even when it is the error
        // itself that is being logged.
        receiver.clearExpiredEntries(it, true);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        String errStack = Log.getStackTraceString(tThrowable);
        // The builder comes from newBuilder and is returned through release, which yields the text
        // "onError:" followed by the stack trace.
        ErrorReporter5.error("LiveStateManager", StringBuilderUtils.release(sb.append("onError:").append(errStack)));
        TraceLogger.end("LiveStateManager@a4a7.refreshUserListForFeed$2L");
    }

    /**
     * Same as handleHotReload apart from the trace label; the value is not read.
     */
    public static final void handleClientHotUpdate(LiveCardUpdateConsumer this_, Object ce_) {
        TraceLogger.begin("LiveCardUpdateManager@5748.handleClientHotUpdate$2");

        HotUpdateReporter reporter = HotUpdateReporter.INSTANCE;
        Map params = (Map)this_.target;
        reporter.getClass();
        HotUpdateReporter.reportStep(8, params);

        LiveCardUpdateManager receiver = (LiveCardUpdateManager)this_.argument;
        Map p = (Map)this_.target;
        receiver.getClass();
        LiveCardUpdateManager.reportUpdateError(8, p);
        TraceLogger.end("LiveCardUpdateManager@5748.handleClientHotUpdate$2");
    }

    /**
     * Same as handleHotReload apart from the trace label; the value is not read.
     */
    public static final void handleServerUpdate(LiveCardUpdateConsumer this_, Object se_) {
        TraceLogger.begin("LiveCardUpdateManager@5748.handleServerUpdate$2");

        HotUpdateReporter reporter = HotUpdateReporter.INSTANCE;
        Map params = (Map)this_.target;
        reporter.getClass();
        HotUpdateReporter.reportStep(8, params);

        LiveCardUpdateManager receiver = (LiveCardUpdateManager)this_.argument;
        Map p = (Map)this_.target;
        receiver.getClass();
        LiveCardUpdateManager.reportUpdateError(8, p);
        TraceLogger.end("LiveCardUpdateManager@5748.handleServerUpdate$2");
    }
}
