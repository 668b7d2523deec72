/*
 * Coroutine body that enters a conversation with the captured EnterChatParams through
 * ConversationManagerHolder's instance, then returns Unit. The params given to the constructor are
 * carried into every copy that create makes.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;

import X._03KS;
import X._0mlP;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.QuickChatRoomSheetFactory$showAsBottomSheet$1", f = "QuickChatRoomSheetFactory.kt", l = {}, m = "invokeSuspend")
public final class QuickChatRoomShowCoroutine extends _0mlP implements Function2 {
    public final EnterChatParams $params;

    public QuickChatRoomShowCoroutine(EnterChatParams enterChatParams, _03KS<? super QuickChatRoomShowCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.$params = enterChatParams;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // The new instance keeps the same params, so each run enters the same conversation.
        return (_03KS<Unit>) (_03KS) new QuickChatRoomShowCoroutine(this.$params, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs its body with Unit.
        return ((QuickChatRoomShowCoroutine) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("QuickChatRoomSheetFactory@d997.showAsBottomSheet$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Checked before entering, so a failed input never reaches enter() and skips the end trace
        // marker.
        ResultUtils.throwOnFailure(obj);
        ConversationManagerHolder.getInstance().enter(this.$params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("QuickChatRoomSheetFactory@d997.showAsBottomSheet$1");
        return unit;
    }
}
