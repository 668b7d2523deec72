/*
 * Holds the suspension state for ChatStickerServiceImpl.checkStickerValid: the service, a sticker
 * id, the last resume result and the label. On resume it re-enters that method through itself,
 * with TraceLogger begin and end around the call.
 */
package app.ui;

import kotlin.jvm.internal.IntCompanionObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.serviceimpl.IMStickerStoreService", f = "IMStickerStoreService.kt", l = {603, 605}, m = "isSocialAvatarStickerAddedToFav")
public final class IsSocialAvatarAddedContinuation extends ContinuationImpl {
    // Keeps the sticker id on the continuation across suspensions, because the re-entry call
    // itself passes 0L.
    public long stickerId;
    public Object result;
    public int label;
    public final ChatStickerServiceImpl service;

    public IsSocialAvatarAddedContinuation(ChatStickerServiceImpl stickerStoreService, Continuation<? super IsSocialAvatarAddedContinuation> continuation) {
        this.service = stickerStoreService;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMStickerStoreService@4740.isSocialAvatarStickerAddedToFav$1");
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= IntCompanionObject.MIN_VALUE;
        // Returns the method's value unchanged, which is either the finished result or the
        // suspension marker to hand up the chain.
        Object checkStickerValid = this.service.checkStickerValid(0L, this);
        TraceLogger.end("IMStickerStoreService@4740.isSocialAvatarStickerAddedToFav$1");
        return checkStickerValid;
    }
}
