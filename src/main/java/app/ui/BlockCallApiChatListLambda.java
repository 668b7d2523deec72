/*
 * Coroutine body that opens the chat list on the controller's activity with the block type, when a
 * chat list API is available. It returns Unit when the list was opened and null when no API
 * instance exists. Invoke makes a fresh copy through create and runs it with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.core.chatlist.api.service.IIMChatListApi;
import com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController$callApi$2$1$1", f = "BlockUserController.kt", l = {}, m = "invokeSuspend")
public final class BlockCallApiChatListLambda extends SuspendLambda implements Function2 {
    public final BlockUserController controller;

    public BlockCallApiChatListLambda(BlockUserController controller, Continuation<? super BlockCallApiChatListLambda> c) {
        super(2, (Continuation) c);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BlockUserController@aeb9.callApi$2$1$1");
        // If the next call throws, the chat list is not opened and the trace section is left open.
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        IIMChatListApi chatListApi = ChatListApiProvider.instance.getValue();
        // Stays null unless the API is present, so the result tells the caller whether the list
        // was opened.
        Unit unit = null;
        if (chatListApi != null) {
            // The controller's activity must be a HostActivity here, or the cast throws before
            // anything is shown; null is passed as the third argument.
            chatListApi.openChatList(((HostActivity) this.controller.activity).getSupportFragmentManager(), BlockType4.BLOCK, null);
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("BlockUserController@aeb9.callApi$2$1$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the controller is carried into the copy; this lambda holds no other state.
        return (Continuation<Unit>) (Continuation) new BlockCallApiChatListLambda(this.controller, (Continuation) continuation);
    }
}
