/*
 * Runs as a coroutine body that reports a shortcut for an image-based envelope, or defers the
 * report until the image load ends. Under the widget's pendingLock it checks imageLoading. If the
 * image is still loading, the tag, envelope list and enabled flag are queued as a PendingShortCut,
 * which EnvelopeImageListener later reports and clears. Otherwise the report goes out at once with
 * the stored outcome and error.
 */
package app.ui;

import com.bytedance.android.livesdk.envelope.model.RedEnvelopeInfoModel4FE;
import com.bytedance.android.livesdk.envelope.model.RedEnvelopeMessage4FE;
import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget$addShortCutWithImage$1$1", f = "RedEnvelopeWidget.kt", l = {}, m = "invokeSuspend")
public final class ImageShortCutSuspend extends SuspendLambda implements Function2 {
    public final RedEnvelopeWidget widget;
    public final String tag;
    public final RedEnvelopeInfoModel4FE flag;
    public final boolean enabled;

    public ImageShortCutSuspend(RedEnvelopeWidget widget, String tag, RedEnvelopeInfoModel4FE flag, boolean enabled, Continuation<? super ImageShortCutSuspend> completion) {
        super(2, (Continuation) completion);
        this.widget = widget;
        this.tag = tag;
        this.flag = flag;
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh copy bound to the new completion; the incoming value is ignored because
        // the body reads only captured fields.
        return (Continuation<Unit>) (Continuation) new ImageShortCutSuspend(widget, tag, flag, enabled, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates the copy and runs its body at once, with Unit as input.
        return ((BaseContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("RedEnvelopeWidget@65b2.addShortCutWithImage$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(input);
        // The check and the queueing happen under the same lock the listener holds while it
        // flushes, so a shortcut cannot be queued after the flush has already run.
        widget.pendingLock.lock();
        RedEnvelopeWidget owner = widget;
        // While the image is still loading the shortcut is queued, otherwise it is reported right away
        if (owner.imageLoading) {
            Boolean.valueOf(owner.pendingShortCuts.add(new PendingShortCut(tag, flag.envelopList, enabled)));
        } else {
            // Code 0 after a successful load and -1 otherwise, the same codes the deferred reports
            // use.
            int i = widget.imageLoadSucceeded ? 0 : -1;
            String tagName = tag;
            List<RedEnvelopeMessage4FE> list = flag.envelopList;
            Boolean enabledValue = enabled;
            RedEnvelopeWidget owner2 = widget;
            RedEnvelopeLogger.reportShortCut(i, tagName, list, enabledValue, owner2.imageLoadError, owner2.imageLoading);
        }
        widget.pendingLock.unlock();
        Unit result = Unit.INSTANCE;
        TraceLogger.end("RedEnvelopeWidget@65b2.addShortCutWithImage$1$1");
        return result;
    }
}
