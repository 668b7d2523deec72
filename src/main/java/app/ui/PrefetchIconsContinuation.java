/*
 * Continuation object for the component's suspending prefetchIcons. invokeSuspend stores the
 * resume value in result, sets the sign bit of label and calls prefetchIcons with null and itself.
 * It returns that call's result between trace markers. L$0, I$0 and I$1 are never touched by this
 * class.
 */
package app.ui;

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent;

@DebugMetadata(c = "com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent", f = "FullWidthEffectCarouselComponent.kt", l = {1859, 1863, 1866}, m = "prefetchIcons")
public final class PrefetchIconsContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public int I$0;
    public int I$1;
    public int label;
    public Object result;
    public final FullWidthEffectCarouselComponent this$0;

    public PrefetchIconsContinuation(FullWidthEffectCarouselComponent fullWidthEffectCarouselComponent, Continuation<? super PrefetchIconsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = fullWidthEffectCarouselComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FullWidthEffectCarouselComponent@e1ee.prefetchIcons$1");
        this.result = obj;
        // For example, label 2 becomes 2 | Integer.MIN_VALUE, which is -2147483646.
        this.label |= Integer.MIN_VALUE;
        Object prefetchIcons = this.this$0.prefetchIcons(null, this);
        TraceLogger.end("FullWidthEffectCarouselComponent@e1ee.prefetchIcons$1");
        return prefetchIcons;
    }
}
