/*
 * A two-argument suspend lambda that writes a captured CharSequence and buffer type into an
 * AutoTranslateTextView through AutoTranslateTextView.applyText. invoke builds a fresh copy bound
 * to the given continuation through create and runs its body at once with Unit as the resume
 * value. The body never returns the suspended marker, so it finishes in that single call and
 * returns Unit, with TraceLogger begin and end calls around it.
 */
package app.ui;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.core.translate.AutoTranslateTextView$setText$1$2", f = "AutoTranslateTextView.kt", l = {}, m = "invokeSuspend")
public final class AutoTranslateSetTextBufferCoroutine extends CoroutineLambda implements Function2 {
    public final AutoTranslateTextView this$0;
    public final CharSequence $text;
    public final TextView.BufferType $type;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the first argument, so only the captured fields and the continuation
        // carry over.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoTranslateTextView@9fc4.setText$1$2");
        CoroutineIntrinsicsHelper.getCoroutineSuspended();
        // applyText runs only if this check on the resume value returns normally.
        ResultUtils.throwOnFailure(obj);
        AutoTranslateTextView.applyText(this.this$0, this.$text, this.$type);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AutoTranslateTextView@9fc4.setText$1$2");
        return unit;
    }

    // Arity 2 matches Function2; the buffer type comes first here, and create passes the fields
    // back in this order.
    public AutoTranslateSetTextBufferCoroutine(TextView.BufferType bufferType, AutoTranslateTextView autoTranslateTextView, CharSequence charSequence, CoroutineContinuation continuation) {
        super(2, continuation);
        this.this$0 = autoTranslateTextView;
        this.$text = charSequence;
        this.$type = bufferType;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        AutoTranslateSetTextBufferCoroutine autoTranslateSetTextBufferCoroutine = new AutoTranslateSetTextBufferCoroutine(this.$type, this.this$0, this.$text, continuation);
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) autoTranslateSetTextBufferCoroutine;
    }
}
