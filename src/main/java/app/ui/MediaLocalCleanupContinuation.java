/*
 * Suspend block that removes a message's local media: it deletes the cache resource directory
 * derived from the message uuid, and if none was removed, cleans by the creation uuid instead.
 * invoke runs a fresh copy from create at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.dm.DMPath;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.files.MediaLocalCacheHelper$clearMessageLocalMediaFile$1", f = "MediaLocalFile.kt", l = {}, m = "invokeSuspend")
public final class MediaLocalCleanupContinuation extends SuspendLambda implements Function2 {

    public final ChatMessage message;

    @Override
    public final Object invokeSuspend(Object object) {
        String creationUuid;
        TraceLogger.begin("MediaLocalCacheHelper@c68a.clearMessageLocalMediaFile$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        String uuid = message.getUuid();
        // deleted turns true only after deleteDirectory returns normally; a missing directory or
        // any Exception in the try leaves it false.
        boolean deleted = false;
        try {
            String cacheResourceDirPath = new DMPath(uuid).getCacheResourceDirPath(false);
            if (new LocalFile(cacheResourceDirPath).exists()) {
                CursorCloser.deleteDirectory(cacheResourceDirPath);
                deleted = true;
            }
        } catch (Exception e) {
        }
        // Fall back to the creation uuid when no cache directory was removed.
        if (!deleted && (creationUuid = message.getCreationUuid()) != null) {
            // With no creation uuid, nothing is cleaned on this path.
            DmDraftCleaner.clean(creationUuid);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MediaLocalCacheHelper@c68a.clearMessageLocalMediaFile$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaLocalCleanupContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create carries over only message; obj is not used.
        return (Continuation<Unit>) (Continuation) new MediaLocalCleanupContinuation(message, (Continuation) continuation);
    }

    public MediaLocalCleanupContinuation(ChatMessage chatMessage, Continuation<? super MediaLocalCleanupContinuation> continuation) {
        message = chatMessage;
        super(2, (Continuation) continuation);
    }
}
