/*
 * Handles uncaught coroutine exceptions, with kind choosing one of thirteen reactions in
 * handleException. Most kinds log or report the throwable under a fixed tag or event name. Kinds
 * 1, 10 and 11 discard it. Kinds 2 and 3 rethrow it when StrictModeChecker.isStrictMode() is true.
 * Kinds 4 and 9 both send it to ErrorReporter22. The key is handed to the keyed base element, and
 * sneakyRethrow lets the static helpers rethrow any Throwable without declaring it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi;

import java.util.HashMap;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class CoroutineErrorHandler4 extends AbstractKeyedElement implements CoroutineExceptionHandler {
    // Selects which of the merged handler behaviours this instance runs.
    public final int kind;

    /**
     * The key goes to the base element. A kind outside 0–12 makes handleException do nothing.
     */
    public CoroutineErrorHandler4(ExceptionHandlerKey key, int kind) {
        super(key);
        this.kind = kind;
    }

    public static final void logAnchorPreloadError(CoroutineErrorHandler4 handler, CoroutineContext context, Throwable e) {
        int value = OptimizerHelper.blackDenseRegionValue;
        // Logs at info level with only the localized message appended to the prefix; the throwable
        // itself is not passed to the logger.
        BackgroundLogger.info("CapCutAnchorView",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onAnchorClick preload error ").append(e.getLocalizedMessage())));
    }

    public static final void ignoreError(CoroutineErrorHandler4 handler, CoroutineContext context, Throwable e) {
    }

    public static final void discardError(CoroutineErrorHandler4 handler, CoroutineContext context, Throwable e) {
    }

    public static final void swallowError(CoroutineErrorHandler4 handler, CoroutineContext context, Throwable e) {
    }

    public static final void logDraftScopeError(CoroutineErrorHandler4 handler, CoroutineContext context, Throwable e) {
        ToolsLog.error(DraftState2.TAG, "createDraftCoroutineScope handleException", e);
    }

    public static final void logMentionPanelError(CoroutineErrorHandler4 handler, CoroutineContext context, Throwable e) {
        // The try/catch exists because throwing e directly would need a throws clause. Whatever is
        // caught, whether the strict-mode rethrow or a failure inside the logger, leaves through
        // sneakyRethrow unchanged.
        try {
            ConfigPairs.logger.error("InputMentionPanelComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("throwable: ").append(e)), e);
            // Outside strict mode the error is only logged. In strict mode it is logged first and
            // then propagated out of handleException.
            if (StrictModeChecker.isStrictMode()) {
                throw e;
            }
        } catch (Throwable ex) {
            // sneakyRethrow never returns. The throw here only lets the method end without a
            // normal completion path.
            throw sneakyRethrow(ex);
        }
    }

    public static final void rethrowInStrictMode(CoroutineErrorHandler4 handler, CoroutineContext context, Throwable e) {
        try {
            // Kind 3 never logs; it either rethrows in strict mode or returns silently.
            if (StrictModeChecker.isStrictMode()) {
                throw e;
            }
        } catch (Throwable ex) {
            throw sneakyRethrow(ex);
        }
    }

    public static final void reportError(CoroutineErrorHandler4 handler, CoroutineContext context, Throwable e) {
        ErrorReporter22.report(e);
    }

    public static final void reportSendMessageError(CoroutineErrorHandler4 handler, CoroutineContext context, Throwable e) {
        // The event payload carries a fixed message plus the throwable object itself under
        // error_desc.
        HashMap map = new HashMap<>();
        map.put("error_msg", "report error");
        map.put("error_desc", e);
        PerformanceSwitch2.INSTANCE.getClass();
        PerformanceSwitch2.report("send_msg_error", "im_error_event", map);
        IMALogApi.Companion.getClass();
        IMALogApi api = ImLogApiHolder.getApi();
        // The log API may be absent, in which case only the event report above is made. The
        // throwable is wrapped as the cause of a new RuntimeException.
        if (api != null) {
            api.logException(new RuntimeException(e));
        }
    }

    public static final void logNoticeAckError(CoroutineErrorHandler4 handler, CoroutineContext context, Throwable e) {
        int value = OptimizerHelper.blackDenseRegionValue;
        BackgroundLogger.error("MultiViewModel", "sendNoticeAckService onError called", e);
    }

    public static final void logCreateGroupError(CoroutineErrorHandler4 handler, CoroutineContext context, Throwable e) {
        QuickShareLogger.error("CreateGroupService", "create group error", e);
    }

    public static final void logErrorIfEnabled(CoroutineErrorHandler4 handler, CoroutineContext context, Throwable e) {
        // The flag is read on every call, so toggling it takes effect for the next exception;
        // while it is false, errors are dropped.
        if (ErrorReporter5.enabled) {
            ErrorReporter5.logError(e);
        }
    }

    public static final void reportUncaughtError(CoroutineErrorHandler4 handler, CoroutineContext context, Throwable e) {
        ErrorReporter22.report(e);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        switch (kind) {
            case 0:
                logAnchorPreloadError((CoroutineErrorHandler4) this, context, e);
                return;
            case 1:
                ignoreError((CoroutineErrorHandler4) this, context, e);
                return;
            case 2:
                logMentionPanelError((CoroutineErrorHandler4) this, context, e);
                return;
            case 3:
                rethrowInStrictMode((CoroutineErrorHandler4) this, context, e);
                return;
            case 4:
                reportError((CoroutineErrorHandler4) this, context, e);
                return;
            case 5:
                reportSendMessageError((CoroutineErrorHandler4) this, context, e);
                return;
            case 6:
                logNoticeAckError((CoroutineErrorHandler4) this, context, e);
                return;
            case 7:
                logCreateGroupError((CoroutineErrorHandler4) this, context, e);
                return;
            case 8:
                logErrorIfEnabled((CoroutineErrorHandler4) this, context, e);
                return;
            case 9:
                reportUncaughtError((CoroutineErrorHandler4) this, context, e);
                return;
            case 10:
                discardError((CoroutineErrorHandler4) this, context, e);
                return;
            case 11:
                swallowError((CoroutineErrorHandler4) this, context, e);
                return;
            case 12:
                logDraftScopeError((CoroutineErrorHandler4) this, context, e);
                return;
            default:
                return;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no type check happens and the original throwable object is
        // thrown as-is, even if it is checked. The return type exists only so that callers can
        // write throw.
        throw (T) thrown;
    }
}
