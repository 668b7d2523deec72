/*
 * Checks from a coroutine body whether a resource has files on disk, returning a Boolean. The path
 * comes from the IHostResource service found via ServiceLocator12 for resourceKey. The result is
 * true only when that path is non-null, a0.LJJJ returns false for it, and it names an existing
 * directory with at least one entry. Any other outcome, including an Exception thrown along the
 * way, gives false, and each return path closes the trace section first.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostResource;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

import sio.SuspendBlock;

@CoroutineDebugMetadata(c = "com.bytedance.android.livesdk.gift.base.utils.VerifyLynxResourceDownload$isFilesPresent$2", f = "VerifyLynxResourceDownload.kt", l = {}, m = "invokeSuspend")
public final class LynxResourcePresenceContinuation extends CoroutineLambda implements Function2 {
    public final String resourceKey;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("VerifyLynxResourceDownload@2144.isFilesPresent$2");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Exceptions from the service lookup or the file checks are turned into false instead of
        // reaching the caller.
        try {
            String resourcePath = ServiceLocator12.get(IHostResource.class).getResourcePath(this.resourceKey);
            if (!(resourcePath == null || a0.LJJJ(resourcePath))) {
                File localFile = new LocalFile(resourcePath);
                boolean hasFiles;
                // A plain file counts as having no files; for a directory, null from listFiles()
                // and an empty array both give false.
                if (localFile.isDirectory()) {
                    File[] listFiles = localFile.listFiles();
                    hasFiles = listFiles != null && listFiles.length != 0;
                } else {
                    hasFiles = false;
                }
                // Example: an existing directory with one entry returns true, while an empty one
                // returns false.
                if (localFile.exists() && hasFiles) {
                    Boolean present = true;
                    TraceSection.end("VerifyLynxResourceDownload@2144.isFilesPresent$2");
                    return present;
                }
            }
            Boolean absent = false;
            TraceSection.end("VerifyLynxResourceDownload@2144.isFilesPresent$2");
            return absent;
        } catch (Exception e) {
            Boolean absent = false;
            TraceSection.end("VerifyLynxResourceDownload@2144.isFilesPresent$2");
            return absent;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public LynxResourcePresenceContinuation(String resourceKey, CoroutineContinuation<? super LynxResourcePresenceContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.resourceKey = resourceKey;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LynxResourcePresenceContinuation(this.resourceKey, (CoroutineContinuation) continuation);
    }
}
