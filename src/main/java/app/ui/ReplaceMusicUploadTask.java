/*
 * Runnable that clears the isUploading flag on a ReplaceMusicServiceImpl, inside TraceLogger begin
 * and end marks.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.toolbar.ReplaceMusicServiceImpl;

public final class ReplaceMusicUploadTask implements Runnable {
    public final ReplaceMusicServiceImpl service;

    public ReplaceMusicUploadTask(ReplaceMusicServiceImpl service) {
        this.service = service;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ReplaceMusicServiceImpl@cb3a.upLoadingTask$1");
        try {
            this.service.isUploading = false;
        } catch (Throwable e) {
            if (!CrashGuard.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ReplaceMusicServiceImpl@cb3a.upLoadingTask$1");
    }
}
