/*
 * Continuation object for the suspending onLoseSelect step of the before-live product widget. It
 * keeps the label, the last result and a saved widget slot. On resume it stores the result, sets
 * the label's sign bit and re-enters EcProductBeforeLiveWidget.loadEcStatus with the widget and
 * itself. A trace section wraps each resumption.
 */
package app.ui;

@CoroutineDebugInfo(className = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.beforelive.slot.preview.widget.ECProductBeforeLiveWidget", fileName = "ECProductBeforeLiveWidget.kt", lineNumber = 538, methodName = "onLoseSelect$suspendImpl")
public final class OnLoseSelectContinuation extends SuspendContinuationImpl {
    /**
     * Slot for holding the widget across a suspension point, separate from the widget passed at
     * construction.
     */
    public EcProductBeforeLiveWidget savedWidget;
    public int label;
    public Object result;
    
    public final EcProductBeforeLiveWidget widget;
    
    public OnLoseSelectContinuation(EcProductBeforeLiveWidget widget, Continuation<? super OnLoseSelectContinuation> continuation) {
        super((Continuation) continuation);
        this.widget = widget;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ECProductBeforeLiveWidget@6602.onLoseSelect$1");
        this.result = result;
        // The sign bit tells loadEcStatus that it is being resumed with this object rather than
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = EcProductBeforeLiveWidget.loadEcStatus(widget, this);
        TraceLogger.end("ECProductBeforeLiveWidget@6602.onLoseSelect$1");
        return returnValue;
    }
}
