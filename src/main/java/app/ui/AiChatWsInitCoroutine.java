/*
 * Suspend lambda that opens the shared live connection for the chat room. When run, it connects
 * LiveConnectionHolder with the "dm_chat_room" tag unless the connection already has a known
 * state. It has no suspension points, so one invokeSuspend call does all the work and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.tools.chat.room.component.AiChatRoomLogicComponent$initWsService$1", f = "AiChatRoomLogicComponent.kt", l = {}, m = "invokeSuspend")
public final class AiChatWsInitCoroutine extends SuspendLambdaBase implements Function2 {
    public AiChatWsInitCoroutine(CoroutineContinuation<? super AiChatWsInitCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AiChatWsInitCoroutine((CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance on each call and runs it at once with Unit as the resume value;
        // the first argument is ignored.
        return new AiChatWsInitCoroutine((CoroutineContinuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiChatRoomLogicComponent@1dfd.initWsService$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown here, before any connection work starts.
        ResultUtils.throwOnFailure(obj);
        LiveConnectionHolder liveConnectionHolder = LiveConnectionHolder.INSTANCE;
        // only connect when the socket has not been set up yet
        if (liveConnectionHolder.getState() == WsConnectionState.CONNECTION_UNKNOWN) {
            liveConnectionHolder.connect("dm_chat_room");
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AiChatRoomLogicComponent@1dfd.initWsService$1");
        return unit;
    }
}
