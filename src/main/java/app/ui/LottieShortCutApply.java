/*
 * Runs as a coroutine body that finishes a Lottie-based shortcut once its animation load has
 * settled. It reads the success flag that a finish callback filled in. It reports the shortcut
 * with code 0 for success or -1 for failure, along with the current imageLoading state. It then
 * shows the shortcut with the given Uri and envelope view. Nothing is reported or shown when the
 * widget has no context.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.livesdk.envelope.model.RedEnvelopeInfoModel4FE;
import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget$addShortCutWithLottie$1$1$5", f = "RedEnvelopeWidget.kt", l = {}, m = "invokeSuspend")
public final class LottieShortCutApply extends SuspendLambda implements Function2 {
    public final RedEnvelopeWidget widget;
    // Shared holder written by the load's finish callback; the report reads whatever it holds when
    // this body runs.
    public final BooleanHolder success;
    public final String tag;
    public final RedEnvelopeInfoModel4FE info;
    public final boolean flag;
    public final Uri uri;
    public final LottieView envelope;

    public LottieShortCutApply(RedEnvelopeWidget widget, BooleanHolder success, String tag, RedEnvelopeInfoModel4FE info, boolean flag, Uri uri, LottieView envelope, Continuation<? super LottieShortCutApply> completion) {
        super(2, (Continuation) completion);
        this.widget = widget;
        this.success = success;
        this.tag = tag;
        this.info = info;
        this.flag = flag;
        this.uri = uri;
        this.envelope = envelope;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies every captured value into a new instance; the incoming value is not used.
        return (Continuation<Unit>) (Continuation) new LottieShortCutApply(widget, success, tag, info, flag, uri, envelope, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BaseContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("RedEnvelopeWidget@65b2.addShortCutWithLottie$1$1$5");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // The widget is already detached
        if (widget.context == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("RedEnvelopeWidget@65b2.addShortCutWithLottie$1$1$5");
            return unit;
        }
        // No error object is passed here, unlike the image path, which forwards imageLoadError.
        RedEnvelopeLogger.reportShortCut(this.success.element ? 0 : -1, tag, info.envelopList, flag, null, widget.imageLoading);
        // Runs after the report, so the report is sent even if showing fails.
        widget.showShortCut(uri, envelope);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("RedEnvelopeWidget@65b2.addShortCutWithLottie$1$1$5");
        return unit2;
    }
}
