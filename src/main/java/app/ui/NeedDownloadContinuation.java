/*
 * Holds the suspended state of the item's isNeedDownload call: the last resume value and a label.
 * When resumed, it stores the value, flags the label and calls isNeedDownload again with itself,
 * so the call continues from where it stopped.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.editSticker.text.bean.EffectTextBean", f = "EffectTextBean.kt", l = {75}, m = "isNeedDownload")
public final class NeedDownloadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EffectTextItem item;

    public NeedDownloadContinuation(EffectTextItem effectTextItem, Continuation<? super NeedDownloadContinuation> continuation) {
        this.item = effectTextItem;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectTextBean@5b1.isNeedDownload$1");
        this.result = obj;
        // Sets the sign bit on the label, so label 1 becomes Integer.MIN_VALUE + 1, while the
        // lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        Object isNeedDownload = this.item.isNeedDownload(this);
        TraceLogger.end("EffectTextBean@5b1.isNeedDownload$1");
        return isNeedDownload;
    }
}
