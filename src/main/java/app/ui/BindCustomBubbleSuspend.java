/*
 * Coroutine body that forwards to the outer bubble utility's bindBubble with a captured view,
 * style, sent flag and getter callback. create builds a fresh instance from the same captured
 * values and ignores the receiver it is given. invoke runs that instance immediately with Unit.
 * The body does no cancellation check of its own and always returns Unit once bindBubble returns.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.ui.gradient.IMMessageBubbleUtils;
import com.ss.android.ugc.aweme.models.MessageBubbleStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ui.gradient.IMMessageBubbleUtils$bindCustomBubble$1$drawable$1", f = "IMMessageBubbleUtils.kt", l = {}, m = "invokeSuspend")
public final class BindCustomBubbleSuspend extends SuspendLambda implements Function2 {
    public final Function0<Unit> $drawableGetter;
    public final View $view;
    public final MessageBubbleStyle $style;
    public final boolean $sent;
    // Outer utility whose bindBubble does the actual work; it is passed on unchanged to every
    // instance create builds.
    public final IMMessageBubbleUtils this$0;

    public BindCustomBubbleSuspend(IMMessageBubbleUtils iMMessageBubbleUtils, View view, MessageBubbleStyle messageBubbleStyle, boolean z, Function0<Unit> function0, Continuation<? super BindCustomBubbleSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = iMMessageBubbleUtils;
        this.$view = view;
        this.$style = messageBubbleStyle;
        this.$sent = z;
        this.$drawableGetter = function0;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Unlike bodies that read their scope, this one keeps no receiver, because invokeSuspend
        // never needs it.
        return (Continuation<Unit>) (Continuation) new BindCustomBubbleSuspend(this.this$0, this.$view, this.$style, this.$sent, this.$drawableGetter, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BindCustomBubbleSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMMessageBubbleUtils@3713.bindCustomBubble$1$drawable$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed incoming result is rethrown here, so bindBubble is skipped.
        ResultUtils.throwOnFailure(result);
        // Any exception from bindBubble propagates out of this call, and the end trace below is
        // then skipped.
        this.this$0.bindBubble(this.$view, this.$style, this.$sent, this.$drawableGetter);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMMessageBubbleUtils@3713.bindCustomBubble$1$drawable$1");
        return unit;
    }
}
