/*
 * Coroutine body that fetches the latest message of the conversation named by the captured
 * MediaAvailableInfo and passes it to the voice message bridge's onVoiceStart. create rebinds the
 * same info to a new continuation and invoke runs that copy with Unit; with no suspension points
 * it finishes in one call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMVoiceMessageBridgeApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.controller.preload.MediaPreloadManager$onMediaAvailable$2", f = "MediaPreloadManager.kt", l = {}, m = "invokeSuspend")
public final class MediaVoicePreloadTask extends SuspendLambda implements Function2 {
    public final MediaAvailableInfo manager;

    public MediaVoicePreloadTask(final MediaAvailableInfo manager, final Continuation<? super MediaVoicePreloadTask> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MediaVoicePreloadTask(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((MediaVoicePreloadTask) (Object) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("MediaPreloadManager@9282.onMediaAvailable$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(o);
        final ChatMessage4 latestMessage = ImServiceHolder.getImService(ImMessageRepository.HOLDER).getLatestMessage(this.manager.conversationId);
        // Without a latest message nothing starts; the bridge is read through getValue() on
        // VoiceMessageBridgeHolder.bridge and a null bridge also skips the call.
        if (latestMessage != null) {
            final IMVoiceMessageBridgeApi bridgeApi = VoiceMessageBridgeHolder.bridge.getValue();
            if (bridgeApi != null) {
                // Only this one message is handed over, none of the conversation's earlier
                // messages.
                bridgeApi.onVoiceStart(latestMessage);
            }
        }
        final Unit instance = Unit.INSTANCE;
        TraceLogger.end("MediaPreloadManager@9282.onMediaAvailable$2");
        return instance;
    }
}
