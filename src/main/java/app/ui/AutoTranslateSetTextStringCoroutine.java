/*
 * A two-argument suspend lambda that passes a captured String and buffer type to
 * AutoTranslateTextView.applyText for its view. invoke first makes a copy bound to the supplied
 * continuation with create and then runs that copy's body with Unit as resume value. The body has
 * no suspension point, so the call completes immediately and yields Unit, wrapped in TraceLogger
 * begin and end calls with this lambda's own label.
 */
package app.ui;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.core.translate.AutoTranslateTextView$setText$1$1", f = "AutoTranslateTextView.kt", l = {}, m = "invokeSuspend")
public final class AutoTranslateSetTextStringCoroutine extends CoroutineLambda implements Function2 {
    public final AutoTranslateTextView this$0;
    public final String $text;
    public final TextView.BufferType $type;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the continuation from the second argument is used; the first argument never reaches
        // the new instance.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoTranslateTextView@9fc4.setText$1$1");
        CoroutineIntrinsicsHelper.getCoroutineSuspended();
        // applyText is reached only if this check on the resume value passes without throwing.
        ResultUtils.throwOnFailure(obj);
        AutoTranslateTextView.applyText(this.this$0, this.$text, this.$type);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AutoTranslateTextView@9fc4.setText$1$1");
        return unit;
    }

    public AutoTranslateSetTextStringCoroutine(AutoTranslateTextView autoTranslateTextView, String str, TextView.BufferType bufferType, CoroutineContinuation<? super AutoTranslateSetTextStringCoroutine> continuation) {
        // Arity 2 matches the two-argument invoke.
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = autoTranslateTextView;
        this.$text = str;
        this.$type = bufferType;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        AutoTranslateSetTextStringCoroutine autoTranslateSetTextStringCoroutine = new AutoTranslateSetTextStringCoroutine(this.this$0, this.$text, this.$type, (CoroutineContinuation) continuation);
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) autoTranslateSetTextStringCoroutine;
    }
}
