/*
 * Suspend lambda that puts a prepared SpannableString into the hint of a PreviewTitleWidget's
 * title view. invoke builds a fresh instance through create, carrying over the same widget and
 * hint, and runs its body at once with Unit. The body never suspends and returns Unit.
 */
package app.ui;

import android.text.SpannableString;
import android.widget.TextView;

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewTitleWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.bytedance.android.livesdk.broadcast.preview.widget.PreviewTitleWidget$configHint$1$1$1", f = "PreviewTitleWidget.kt", l = {}, m = "invokeSuspend")
public final class PreviewTitleHintContinuation extends SuspendLambda implements Function2 {
    public final PreviewTitleWidget widget;
    public final SpannableString hint;

    public PreviewTitleHintContinuation(PreviewTitleWidget previewTitleWidget,
                                        SpannableString spannableString,
                                        Continuation<? super PreviewTitleHintContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.widget = previewTitleWidget;
        this.hint = spannableString;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the continuation differs between copies.
        return (Continuation<Unit>) (Continuation) new PreviewTitleHintContinuation(widget, hint, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin(
                "PreviewTitleWidget@a4f.configHint$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // The incoming result is passed to ResultUtils.throwOnFailure before the view is touched.
        ResultUtils.throwOnFailure(obj);
        TextView textView = widget.titleView;
        (textView == null ? null : textView).setHint(hint);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end(
                "PreviewTitleWidget@a4f.configHint$1$1$1");
        return unit;
    }
}
