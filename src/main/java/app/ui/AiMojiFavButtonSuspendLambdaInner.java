/*
 * Coroutine body that switches the favourite button's start icon to the filled-star raw resource.
 * invoke builds a fresh instance through create, sharing the same button, and runs invokeSuspend
 * at once with Unit; the body has no suspension point, so it finishes in that single call.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import coroutines.ContinuationImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * AiMoji 收藏按钮延迟执行 lambda（内层）
 */
@DebugMetadata(f = "AiMojiDetailSheet.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.im.sticker.impl.aimoji.sheet.AiMojiDetailSheetFragment$initCTAV2$favButton$1$2$1")
public final class AiMojiFavButtonSuspendLambdaInner extends SuspendLambda implements Function2 {
    public final TuxButton favButton;

    public AiMojiFavButtonSuspendLambdaInner(TuxButton tuxButton, Continuation<? super AiMojiFavButtonSuspendLambdaInner> continuation) {
        super(2, (Continuation) continuation);
        this.favButton = tuxButton;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Returns a new instance so each run has its own continuation state.
        return (Continuation<Unit>) (Continuation) new AiMojiFavButtonSuspendLambdaInner(this.favButton, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AiMojiDetailSheetFragment@dc9b.initCTAV2$favButton$1$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the incoming result carries a failure, before the button is touched.
        ResultUtils.throwOnFailure(obj);
        this.favButton.setButtonStartIcon(Boxing.boxInt(R.raw.icon_star_fill));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AiMojiDetailSheetFragment@dc9b.initCTAV2$favButton$1$2$1");
        return unit;
    }
}
