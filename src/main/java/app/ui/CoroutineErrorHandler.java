/*
 * Handles uncaught coroutine exceptions with one of 24 fixed behaviours selected by caseIndex,
 * mostly by formatting a tagged message and sending it to a logger or error reporter. Case 0 is
 * the only branch that can let the error escape: it absorbs IllegalStateException after reporting
 * it and rethrows anything else. Cases 1 and 2 discard the error. Indexes above 23 also do
 * nothing, so a wrong index silently hides failures.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class CoroutineErrorHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    /**
     * Each value from 0 to 23 maps to exactly one static method in handleException's switch. The
     * numbering there, not the declaration order of the methods, is what callers rely on.
     */
    public final int caseIndex;

    public CoroutineErrorHandler(ExceptionHandlerKey key, int caseIndex) {
        super(key);
        this.caseIndex = caseIndex;
    }

    public static final void handleIllegalStateError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        try {
            // A non-IllegalStateException is thrown inside the try, caught below, and rethrown
            // through the unchecked helper, so it leaves handleException with its original type.
            if (!(error instanceof IllegalStateException)) {
                throw error;
            }
            ErrorReporter22.report(error, "imAssemIllegalStateExceptionHandler");
        } catch (Throwable undeclared$) {
            // The catch also covers a failure raised by the reporter itself, which is propagated
            // the same way.
            throw rethrow(undeclared$);
        }
    }

    public static final void ignoreError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
    }

    public static final void logAsyncFailure(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        // Case 10 and case 9 both end in ErrorReporter5.report with no added text.
        ErrorReporter5.report(error);
    }

    public static final void logFetchUserInfoError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // Appending the Throwable uses its toString, which is class name plus message, e.g.
        // "fetchUserInfo error: java.io.IOException: timeout".
        builder.append("fetchUserInfo error: ").append(error);
        StringBuilderUtils.buildString(builder);
    }

    public static final void logLottieLoadError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // getMessage can be null, in which case the text ends in "null".
        builder.append("loadLottieAndUpdateImages ").append(error.getMessage());
        Logger20.warn("FastGiftConfirmDialog", StringBuilderUtils.buildString(builder));
    }

    public static final void logB2CChatReportError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("reportEnterB2CChatToServer error, ").append(error.getMessage());
        StringBuilderUtils.buildString(builder);
    }

    public static final void logAiTraceError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        // Passes the throwable itself, so the logger receives the whole exception and not just its
        // message.
        AiChatLogger2.error("AiChatTrace", "aigcTrace failed", error);
    }

    public static final void logSponsoredComboError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("Error ").append(error.getMessage());
        Logger20.warn("SponsoredComboProgressView", StringBuilderUtils.buildString(builder));
    }

    public static final void logGroupChatMemberError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        // The fixed label is the only context attached. The throwable supplies the detail.
        ErrorReporter22.report(error, "GroupChatNewMemberObserver: New member message error");
    }

    public static final void logBatchQueryError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("batchQueryIMUserList error: ").append(error);
        StringBuilderUtils.buildString(builder);
    }

    public static final void logUserInfoFetchError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("fetchUserInfo error: ").append(error);
        StringBuilderUtils.buildString(builder);
    }

    public static final void logUserInfoFetchFailure(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("fetchUserInfo error: ").append(error);
        StringBuilderUtils.buildString(builder);
    }

    public static final void ignoreErrorSilently(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
    }

    public static final void logShareListError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("preGetAnchorShareList error: ").append(error);
        // Logged at error level under a fixed tag, with the throwable's toString as the detail.
        Logger20.error("HostShareHelper", StringBuilderUtils.buildString(builder));
    }

    public static final void logPublicGroupCheckError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("preCheckPublicGroupCreation error ").append(error);
        StringBuilderUtils.buildString(builder);
    }

    public static final void logLandingMsgError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        AiChatLogger2.error("CreationChatLandingMsg", "failed", error);
    }

    public static final void logMobPublishError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("mobPublishInternal on background failed: ").append(error.getMessage());
        // The message text and the throwable are both passed, so the log keeps the message and the
        // exception object.
        ToolsLog.error(PublishLogTag.MODULE, StringBuilderUtils.buildString(builder), error);
    }

    public static final void logEffectPrefetcherError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // For new IllegalArgumentException("bad id") this yields "Throwable:
        // IllegalArgumentException bad id". getSimpleName omits the package, and a null message
        // prints as "null".
        builder.append("Throwable: ").append(error.getClass().getSimpleName()).append(' ').append(error.getMessage());
        ToolsLog.info(LogTag5.MODULE, "EffectPrefetcherComponent", StringBuilderUtils.buildString(builder));
    }

    public static final void logEffectPrefetcherV2Error(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("Throwable: ").append(error.getClass().getSimpleName()).append(' ').append(error.getMessage());
        // Identical text to the previous case. Only the component tag given to ToolsLog differs.
        ToolsLog.info(LogTag5.MODULE, "EffectPrefetcherComponentV2", StringBuilderUtils.buildString(builder));
    }

    public static final void logIconPrefetchError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // Wraps toString between a prefix and a suffix, e.g. "IconPrefetchManager:
        // java.lang.RuntimeException: x swallowed", and sends that with the throwable to the
        // reporter.
        builder.append("IconPrefetchManager: ").append(error).append(" swallowed");
        ErrorReporter22.report(error, StringBuilderUtils.buildString(builder));
    }

    public static final void logTaskExecutorError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("TaskExecutor#execute handler catch: ").append(error);
        // Logged at error level, not reported, so it goes only to the tagged log.
        Logger20.error("AutoAdaptiveCenter", StringBuilderUtils.buildString(builder));
    }

    public static final void logUploadAvatarError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("uploadAvatar failed, exception = ").append(error);
        StringBuilderUtils.buildString(builder);
    }

    public static final void logGiftPanelError(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        // Logs first and then reports with the same label, so one failure shows up in both sinks.
        Logger20.error("GiftPanelLeafV2.coroutine", error);
        ErrorReporter22.report(error, "GiftPanelLeafV2.coroutine");
    }

    public static final void logSilentFailure(CoroutineErrorHandler handler, CoroutineContext context, Throwable error) {
        ErrorReporter5.report(error);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable error) {
        // The case numbers are the values callers pass as caseIndex. Renumbering or reordering
        // them changes which handler an existing instance runs.
        switch (this.caseIndex) {
            case 0:
                handleIllegalStateError(this, context, error);
                return;
            case 1:
                ignoreError(this, context, error);
                return;
            case 2:
                ignoreErrorSilently(this, context, error);
                return;
            case 3:
                logEffectPrefetcherError(this, context, error);
                return;
            case 4:
                logEffectPrefetcherV2Error(this, context, error);
                return;
            case 5:
                logIconPrefetchError(this, context, error);
                return;
            case 6:
                logTaskExecutorError(this, context, error);
                return;
            case 7:
                logUploadAvatarError(this, context, error);
                return;
            case 8:
                logGiftPanelError(this, context, error);
                return;
            case 9:
                logSilentFailure(this, context, error);
                return;
            case 10:
                logAsyncFailure(this, context, error);
                return;
            case 11:
                logFetchUserInfoError(this, context, error);
                return;
            case 12:
                logLottieLoadError(this, context, error);
                return;
            case 13:
                logB2CChatReportError(this, context, error);
                return;
            case 14:
                logAiTraceError(this, context, error);
                return;
            case 15:
                logSponsoredComboError(this, context, error);
                return;
            case 16:
                logGroupChatMemberError(this, context, error);
                return;
            case 17:
                logBatchQueryError(this, context, error);
                return;
            case 18:
                logUserInfoFetchError(this, context, error);
                return;
            case 19:
                logUserInfoFetchFailure(this, context, error);
                return;
            case 20:
                logShareListError(this, context, error);
                return;
            case 21:
                logPublicGroupCheckError(this, context, error);
                return;
            case 22:
                logLandingMsgError(this, context, error);
                return;
            case 23:
                logMobPublishError(this, context, error);
                return;
            // Out-of-range indexes neither log nor rethrow.
            default:
                return;
        }
    }

    // Rethrows any throwable without having to declare it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
