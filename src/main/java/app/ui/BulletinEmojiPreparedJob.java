/*
 * Coroutine body that runs when the emoji bulletin model is prepared: it loads recent emojis and
 * then reads the model's emoji name map. invoke builds a fresh copy through create and runs it at
 * once. The body never suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiViewModel;

import coroutines.SuspendInvoker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiViewModel$onPrepared$1", f = "BulletinEmojiViewModel.kt", l = {}, m = "invokeSuspend")
public final class BulletinEmojiPreparedJob extends SuspendLambda implements Function2 {
    public final BulletinEmojiViewModel model;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BulletinEmojiViewModel@98a0.onPrepared$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The order is recent emojis first, then the name map. Both calls act on state held by the
        // model, and the job returns Unit whatever they yield.
        model.getRecentEmojis();
        model.emojiNameMap.getValue();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinEmojiViewModel@98a0.onPrepared$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendInvoker) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public BulletinEmojiPreparedJob(BulletinEmojiViewModel model, Continuation<? super BulletinEmojiPreparedJob> completion) {
        super(2, (Continuation) completion);
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BulletinEmojiPreparedJob(model, (Continuation) completion);
    }
}
