/*
 * Runs a one-shot Kotlin suspend lambda that hands the stored SpannableStringBuilder to a stored
 * two-argument callback, with false as the flag. invoke builds a fresh copy through create, bound
 * to the given continuation, and runs its body at once with Unit. The body first rethrows any
 * failure carried in the incoming result, then calls back, all between begin and end trace
 * markers.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.livesdk.comment.emoji.EmojiTextHelper$matchEmoji$3$1$onDrawableLoaded$3", f = "EmojiTextHelper.kt", l = {}, m = "invokeSuspend")
public final class EmojiDrawableCallback extends SuspendLambda implements Function2 {
    // May be null, in which case the body skips the call and only returns Unit.
    public final Function2<SpannableStringBuilder, Boolean, Unit> callback;
    public final SpannableStringBuilder builder;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EmojiTextHelper@efde.matchEmoji$3$1$onDrawableLoaded$3");
        // The value is dropped; the body never suspends, so it runs straight through in one step.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Function2<SpannableStringBuilder, Boolean, Unit> function2 = this.callback;
        if (function2 != null) {
            function2.invoke(this.builder, false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EmojiTextHelper@efde.matchEmoji$3$1$onDrawableLoaded$3");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EmojiDrawableCallback) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EmojiDrawableCallback(Function2<? super SpannableStringBuilder, ? super Boolean, Unit> function2, SpannableStringBuilder spannableStringBuilder, Continuation<? super EmojiDrawableCallback> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function2<SpannableStringBuilder, Boolean, Unit>) function2;
        this.builder = spannableStringBuilder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies both captured fields into a new instance, so each invoke works on its own lambda
        // object tied to the caller's continuation.
        return (Continuation<Unit>) (Continuation) new EmojiDrawableCallback(this.callback, this.builder, (Continuation) continuation);
    }
}
