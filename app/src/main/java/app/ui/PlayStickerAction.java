/*
 * A coroutine body that starts playback on the StickerPlayer held by a captured ShareParams.
 * create builds a fresh copy bound to a new continuation, and invoke runs that copy's
 * invokeSuspend with Unit. invokeSuspend does the work between a trace begin and end pair and
 * returns Unit without ever suspending.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.im.saas.host.impl.im.sticker.GroupChatStickerConsumerHelper$play$1", f = "GroupChatStickerConsumerHelper.kt", l = {}, m = "invokeSuspend")
public final class PlayStickerAction extends SuspendLambda implements Function2 {
    public final ShareParams $shareParams;

    public PlayStickerAction(ShareParams shareParams, Continuation<? super PlayStickerAction> continuation) {
        super(2, (Continuation) continuation);
        this.$shareParams = shareParams;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the captured ShareParams moves into the copy.
        return (Continuation<Unit>) (Continuation) new PlayStickerAction(this.$shareParams, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlayStickerAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("GroupChatStickerConsumerHelper@5707.play$1");
        // The suspended marker is fetched but not used, because this body never suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume result before the player is touched.
        ResultKt.throwOnFailure(result);
        ShareParams shareParams = this.$shareParams;
        // A null ShareParams or a null player turns the call into a no-op, and Unit is still
        // returned.
        if (shareParams != null) {
            StickerPlayer stickerPlayer = shareParams.stickerPlayer;
            if (stickerPlayer != null) {
                stickerPlayer.play();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("GroupChatStickerConsumerHelper@5707.play$1");
        return unit;
    }
}
