/*
 * Coroutine body that looks up the latest message of the conversation named by the captured
 * MediaAvailableInfo and reports it to the preload service's event center as a one-message
 * LoadMessageEvent. create rebinds the same info to a new continuation and invoke runs that copy
 * with Unit, ignoring its first argument. Nothing suspends, so one call completes the work and
 * returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.preload.api.IIMPreloadService;

import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.controller.preload.MediaPreloadManager$onMediaAvailable$3", f = "MediaPreloadManager.kt", l = {}, m = "invokeSuspend")
public final class MediaPreloadEventTask extends SuspendLambda implements Function2 {
    public final MediaAvailableInfo manager;

    public MediaPreloadEventTask(final MediaAvailableInfo manager, final Continuation<? super MediaPreloadEventTask> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MediaPreloadEventTask(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((MediaPreloadEventTask) (Object) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("MediaPreloadManager@9282.onMediaAvailable$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(o);
        // Only conversationId is read from the captured info, and only when the body runs; with no
        // latest message the task ends without an event.
        final ChatMessage4 latestMessage = ImServiceHolder.getImService(ImMessageRepository.HOLDER).getLatestMessage(this.manager.conversationId);
        if (latestMessage != null) {
            // The preload service and its event center are each checked for null, and either being
            // null ends the task quietly.
            final IIMPreloadService iimPreloadService = PluggableExtentionKt.pluggableSpiForReal(IIMPreloadService.class);
            if (iimPreloadService != null) {
                final TranslationResultCallback eventCenter = iimPreloadService.getEventCenter();
                if (eventCenter != null) {
                    // Collections.singletonList wraps the message in an immutable one-element
                    // list.
                    eventCenter.onResult(new LoadMessageEvent(Collections.singletonList(latestMessage)));
                }
            }
        }
        final Unit instance = Unit.INSTANCE;
        TraceLogger.end("MediaPreloadManager@9282.onMediaAvailable$3");
        return instance;
    }
}
