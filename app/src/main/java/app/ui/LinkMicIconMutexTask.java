/*
 * Runnable that logs a warning about a link-mic icon mutex inside a named trace section.
 */
package app.ui;

public final class LinkMicIconMutexTask implements Runnable {
    public static final LinkMicIconMutexTask INSTANCE = new LinkMicIconMutexTask();

    @Override
    public final void run() {
        TraceLogger.begin("MultiMatchAnchorWidget@7009.notifyLinkMicIconMutex$1");
        try {
            Logger.warn("MultiMatchWidget", "onMatchPermission: LinkMicIconMutex");
        } catch (Throwable e) {
            // A throwable is rethrown unless CrashGuard.tryHandle returns true, and the trace end
            // is reached only when nothing escapes.
            if (!CrashGuard.tryHandle(e)) {
                throw e;
            }
        }
        TraceLogger.end("MultiMatchAnchorWidget@7009.notifyLinkMicIconMutex$1");
    }
}
