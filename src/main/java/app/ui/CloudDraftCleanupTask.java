/*
 * Shared runnable that deletes the Cloud and Template draft directories obtained from the host
 * multi-canvas service, in that order.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils;
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas;

import java.io.File;

public final class CloudDraftCleanupTask implements Runnable {
    public static final CloudDraftCleanupTask INSTANCE = new CloudDraftCleanupTask();

    @Override
    public final void run() {
        TraceLogger.begin("CloudDraftItemManager@8b73.<init>$1");
        try {
            IHostMultiCanvas iHostMultiCanvas = (IHostMultiCanvas) ServiceLocator26.getService(IHostMultiCanvas.class);
            File draftCacheFile = iHostMultiCanvas.getDraftDirectory("Cloud", false);
            MultiCanvasUtils.instance.getClass();
            // Both deletions share one try block, so an exception here skips the Template
            // deletion.
            MultiCanvasUtils.deleteRecursively(draftCacheFile);
            File draftCacheFile2 = ((IHostMultiCanvas) ServiceLocator26.getService(IHostMultiCanvas.class)).getDraftDirectory("Template", false);
            MultiCanvasUtils.deleteRecursively(draftCacheFile2);
        } catch (Throwable error) {
            // Failures are swallowed only when ExceptionFilter.shouldCatch accepts them; any other
            // is rethrown, and then the closing trace call is not reached.
            if (!ExceptionFilter.shouldCatch(error)) {
                throw error;
            }
        }
        TraceLogger.end("CloudDraftItemManager@8b73.<init>$1");
    }
}
