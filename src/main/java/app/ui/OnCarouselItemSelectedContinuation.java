/*
 * Continuation object for the component's suspending onCarouselItemSelected. invokeSuspend stores
 * the resume value in result, sets the sign bit of label and calls onCarouselItemSelected with
 * false, 0, false and itself. It returns whatever that call returns, between trace begin and end
 * markers. This class never reads Z$0.
 */
package app.ui;

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent;

@DebugMetadata(c = "com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent", f = "FullWidthEffectCarouselComponent.kt", l = {563, 571}, m = "onCarouselItemSelected")
public final class OnCarouselItemSelectedContinuation extends SuspendContinuationImpl {
    public boolean Z$0;
    public int label;
    public Object result;
    public final FullWidthEffectCarouselComponent this$0;

    public OnCarouselItemSelectedContinuation(FullWidthEffectCarouselComponent fullWidthEffectCarouselComponent, Continuation<? super OnCarouselItemSelectedContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = fullWidthEffectCarouselComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FullWidthEffectCarouselComponent@e1ee.onCarouselItemSelected$1");
        this.result = obj;
        // For example, label 1 becomes 1 | Integer.MIN_VALUE, which is -2147483647; applying the
        // same or again leaves the value unchanged.
        this.label |= Integer.MIN_VALUE;
        Object selected = this.this$0.onCarouselItemSelected(false, 0, false, this);
        TraceLogger.end("FullWidthEffectCarouselComponent@e1ee.onCarouselItemSelected$1");
        return selected;
    }
}
