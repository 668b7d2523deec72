/*
 * Task that recursively deletes whatever exists at a path. After a deletion, it empties the
 * resource manager's loading map so that no entry still describes files that were removed.
 */
package app.ui;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class DeleteUselessPathTask extends MainThreadExecutor22 {
    public final String path;

    public DeleteUselessPathTask(String str) {
        super(null);
        this.path = str;
    }

    @Override
    public final void run() {
        // Begin and end trace calls use the same label to bracket the work.
        TraceLogger.begin("LiveGiftAssetsManager@6e36.deleteUselessPath$1");
        try {
            File file = new LocalFile(path);
            if (file.exists()) {
                // Any throwable from the deletion or the clear is swallowed here. If the deletion
                // throws, the map is not cleared.
                try {
                    ClockUtil.deleteRecursively(file);
                    ((ConcurrentHashMap) GiftResourceManager.getInstance().loadingMap).clear();
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable th) {
            // Throwables outside the inner block are rethrown unless the filter judges them
            // ignorable.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.END("LiveGiftAssetsManager@6e36.deleteUselessPath$1");
    }
}
