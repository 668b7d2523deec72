/*
 * Coroutine body that sets the fragment's title text to display text built from a captured owner
 * display name. create builds a fresh instance carrying the same fragment and name, invoke creates
 * one and runs invokeSuspend at once with Unit, and invokeSuspend does the single UI write between
 * matching trace begin and end markers, returning Unit without ever suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.sheet.AiMojiDetailSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.aimoji.sheet.AiMojiDetailSheetFragment$display$2$1", f = "AiMojiDetailSheet.kt", l = {}, m = "invokeSuspend")
public final class AiMojiDisplayCoroutine extends SuspendLambda implements Function2 {
    public final String $ownerDisplayName;
    public final AiMojiDetailSheetFragment this$0;

    // The first argument is the fragment whose title gets set and the second becomes the owner
    // display name.
    public AiMojiDisplayCoroutine(AiMojiDetailSheetFragment intercept, String key, Continuation<? super AiMojiDisplayCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.this$0 = intercept;
        this.$ownerDisplayName = key;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation) new AiMojiDisplayCoroutine(this.this$0, this.$ownerDisplayName, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ContinuationImpl) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AiMojiDetailSheetFragment@dc9b.display$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in as the resume value is rethrown here, before the title is touched.
        ResultKt.throwOnFailure($result);
        this.this$0.getTitleText().setText(StickerTextFactory.buildDisplayText(this.$ownerDisplayName));
        Object object = Unit.INSTANCE;
        TraceLogger.end("AiMojiDetailSheetFragment@dc9b.display$2$1");
        return object;
    }
}
