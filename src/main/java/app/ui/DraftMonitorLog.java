/*
 * Builds a tag that starts with "DraftMonitor" and sends each message to LogWrapper under the
 * DRAFT_MONITOR state. The methods differ only in the tag prefix, in whether the suffix is fixed
 * or given by the caller, and in the LogWrapper level, which does not always follow the method
 * name. Each call builds a new tag string, and no state is kept.
 */
package app.ui;

/**
 * 草稿监控日志包装器。
 * 提供分类日志方法用于草稿监控。
 */
public final class DraftMonitorLog {

    /**
     * The tag "DraftSaveMonitor" becomes "DraftMonitor.DraftSaveMonitor", and the message goes
     * through LogWrapper.info.
     */
    public static final void logDebug(String tag, String message) {
        String logTag = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("DraftMonitor.").append(tag)
        );
        DraftState2 monitorState = DraftState2.DRAFT_MONITOR;
        LogWrapper.info(monitorState, logTag, message);
    }

    /**
     * Uses the fixed tag "DraftMonitor.Dedup.FilePathMapper" at debug level.
     */
    public static final void logDedupFilePath(String message) {
        String logTag = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("DraftMonitor.Dedup.").append("FilePathMapper")
        );
        DraftState2 monitorState = DraftState2.DRAFT_MONITOR;
        LogWrapper.debug(monitorState, logTag, message);
    }

    /**
     * Uses the fixed tag "DraftMonitor.FilePathMapper" and sends the message through
     * LogWrapper.error.
     */
    public static final void logPathMapping(String message) {
        String logTag = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("DraftMonitor.").append("FilePathMapper")
        );
        DraftState2 monitorState = DraftState2.DRAFT_MONITOR;
        LogWrapper.error(monitorState, logTag, message);
    }

    /**
     * Puts the caller's tag under "DraftMonitor." and passes the throwable to errorWithCause, so
     * it behaves the same as logErrorWithCause.
     */
    public static final void logError(String tag, String message, Throwable throwable) {
        String logTag = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("DraftMonitor.").append(tag)
        );
        DraftState2 monitorState = DraftState2.DRAFT_MONITOR;
        LogWrapper.errorWithCause(monitorState, logTag, message, throwable);
    }

    /**
     * Uses the same tag as logPathMapping but logs at info level.
     */
    public static final void logFilePath(String message) {
        String logTag = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("DraftMonitor.").append("FilePathMapper")
        );
        DraftState2 monitorState = DraftState2.DRAFT_MONITOR;
        LogWrapper.info(monitorState, logTag, message);
    }

    /**
     * Uses the fixed tag "DraftMonitor.Mapping.DraftRestoreMonitor" at debug level;
     * RestoreMonitorCallback sends its mapping summary here.
     */
    public static final void logRestoreMapping(String message) {
        String logTag = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("DraftMonitor.Mapping.").append("DraftRestoreMonitor")
        );
        DraftState2 monitorState = DraftState2.DRAFT_MONITOR;
        LogWrapper.debug(monitorState, logTag, message);
    }

    /**
     * Puts the caller's tag under "DraftMonitor." and logs at warn level.
     */
    public static final void logWarning(String tag, String message) {
        String logTag = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("DraftMonitor.").append(tag)
        );
        DraftState2 monitorState = DraftState2.DRAFT_MONITOR;
        LogWrapper.warn(monitorState, logTag, message);
    }

    /**
     * Uses the fixed tag "DraftMonitor.NLE.FilePathMapper" at debug level.
     */
    public static final void logNleFilePath(String message) {
        String logTag = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("DraftMonitor.NLE.").append("FilePathMapper")
        );
        DraftState2 monitorState = DraftState2.DRAFT_MONITOR;
        LogWrapper.debug(monitorState, logTag, message);
    }

    /**
     * Uses an underscore prefix, so the tag "DraftSaveMonitor" becomes
     * "DraftMonitor_Perf.DraftSaveMonitor"; the message goes out at info level.
     */
    public static final void logPerf(String tag, String message) {
        String logTag = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("DraftMonitor_Perf.").append(tag)
        );
        DraftState2 monitorState = DraftState2.DRAFT_MONITOR;
        LogWrapper.info(monitorState, logTag, message);
    }

    /**
     * Sends the message through LogWrapper.debug, with the caller's tag under "DraftMonitor.".
     */
    public static final void logInfo(String tag, String message) {
        String logTag = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("DraftMonitor.").append(tag)
        );
        DraftState2 monitorState = DraftState2.DRAFT_MONITOR;
        LogWrapper.debug(monitorState, logTag, message);
    }

    /**
     * Builds the same tag and makes the same call as logError.
     */
    public static final void logErrorWithCause(String tag, String message, Throwable cause) {
        String logTag = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("DraftMonitor.").append(tag)
        );
        DraftState2 monitorState = DraftState2.DRAFT_MONITOR;
        LogWrapper.errorWithCause(monitorState, logTag, message, cause);
    }

    /**
     * Puts the caller's tag under "DraftMonitor.Stats." and logs at info level.
     */
    public static final void logStats(String tag, String message) {
        String logTag = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("DraftMonitor.Stats.").append(tag)
        );
        DraftState2 monitorState = DraftState2.DRAFT_MONITOR;
        LogWrapper.info(monitorState, logTag, message);
    }
}
