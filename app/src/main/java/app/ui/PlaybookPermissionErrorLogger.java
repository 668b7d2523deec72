/*
 * Consumer that logs the received Throwable at error level with a fixed message under the
 * "PlaybookDetailCustomPreviewFootView" tag, inside a TraceLogger pair whose label uses a
 * different class name.
 */
package app.ui;

public final class PlaybookPermissionErrorLogger<T> implements Consumer2 {
    public static final PlaybookPermissionErrorLogger INSTANCE = new PlaybookPermissionErrorLogger<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PlaybookDetailCustomFooterView@7585.checkUserHasLivePermission$1$onSuccess$2");
        Logger.error("PlaybookDetailCustomPreviewFootView", "getSaveReferenceInInsight error", (Throwable) obj);
        TraceLogger.end("PlaybookDetailCustomFooterView@7585.checkUserHasLivePermission$1$onSuccess$2");
    }
}
