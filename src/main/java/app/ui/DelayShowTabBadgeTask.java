package app.ui;

/**
 * Logs under tag NCTBPManager that the delayed tab badge callback is removed, within a trace
 * section.
 */
public final class DelayShowTabBadgeTask implements Runnable {
    @Override
    public final void run() {
        TraceLogger.begin("NoticeCountTabBadgePresentManager@eea3.delayShowTabBadge$callback$1");
        try {
            int level = LogConfig.level;
            Logger.info("NCTBPManager", "delayShowTabBadge is remove");
            throw null;
        } catch (Throwable e) {
            // The trace section is ended only when ExceptionFilter.isHandled accepts the
            // throwable; otherwise the throwable propagates and the section stays open.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
            TraceLogger.end("NoticeCountTabBadgePresentManager@eea3.delayShowTabBadge$callback$1");
        }
    }
}
