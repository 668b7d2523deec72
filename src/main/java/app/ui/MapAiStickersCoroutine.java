/*
 * Coroutine body that asks the social avatar service to map a user's expression to AI stickers and
 * returns the result. A null service result is turned into an empty list. The body never suspends,
 * so it returns the list directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListFooterViewModel$tryToMapAiStickersWithExpression$list$1", f = "MessageListFooterViewModel.kt", l = {}, m = "invokeSuspend")
public final class MapAiStickersCoroutine extends SuspendLambda implements Function2 {
    public final String $expression;
    public final String $userId;

    public MapAiStickersCoroutine(String str, String str2, Continuation<? super MapAiStickersCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$userId = str;
        this.$expression = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copies userId and expression into a new instance bound to the given completion. The
        // receiver obj is not kept.
        return (Continuation<Unit>) (Continuation) new MapAiStickersCoroutine(this.$userId, this.$expression, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Creates a fresh instance and runs its body immediately with Unit, so each invoke does
        // one lookup.
        return ((MapAiStickersCoroutine) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.begin("MessageListFooterViewModel@60fe.tryToMapAiStickersWithExpression$list$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(data);
        // Argument order matters: the user id comes first, then the expression, matching the
        // constructor's str and str2.
        List<StickerItem> stickers = IMStickerApi.instance.getStickerApi().getImSocialAvatarService().mapAiStickersWithExpression(this.$userId, this.$expression);
        // A null result becomes EmptyList2.INSTANCE, so callers get a list object rather than null
        // when nothing maps.
        List list = stickers == null ? EmptyList2.INSTANCE : stickers;
        TraceLogger.end("MessageListFooterViewModel@60fe.tryToMapAiStickersWithExpression$list$1");
        return list;
    }
}
