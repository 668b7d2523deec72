/*
 * Suspend lambda of two arguments that opens a fragment through AiSelfStickerService. invoke
 * builds a fresh copy bound to the given continuation through create and runs it with Unit;
 * invokeSuspend rethrows a failed incoming result, calls openFragment and returns Unit. It has no
 * suspension point, so a single call runs it to completion.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(m = "invokeSuspend", c = "com.ss.android.ugc.aweme.im.sticker.impl.aiselfsticker.IMAISelfStickerService$createAISelfSticker$2", f = "IMAISelfStickerService.kt",
        l = {})
public final class CreateAiSelfStickerAction extends SuspendLambda implements Function2 {
    public final AiSelfStickerService service;

    public final Fragment fragment;

    public CreateAiSelfStickerAction(AiSelfStickerService service, Fragment fragment, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreateAiSelfStickerAction(this.service, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateAiSelfStickerAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("IMAISelfStickerService@a626.createAISelfSticker$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in on resume is thrown here, so openFragment is skipped.
        ResultKt.throwOnFailure(object);
        this.service.openFragment(this.fragment);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMAISelfStickerService@a626.createAISelfSticker$2");
        return unit;
    }
}
