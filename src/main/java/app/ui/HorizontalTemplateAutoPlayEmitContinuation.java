/*
 * Resumption state for the emit call of a ScrollPlayCollector. invokeSuspend records the resumed
 * value, flags a resumption in label, and re-enters collector.emit with this continuation inside a
 * named trace section.
 */
package app.ui;

import Y.ScrollPlayCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.autoplay.HorizontalTemplateAutoPlayStrategy$targets$$inlined$map$1$2", f = "HorizontalTemplateAutoPlayStrategy.kt", l = {223}, m = "emit")
public final class HorizontalTemplateAutoPlayEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ScrollPlayCollector collector;

    // Keeps the collector so invokeSuspend can call back into it. The outer continuation goes to
    // the base class and receives emit's final result.
    public HorizontalTemplateAutoPlayEmitContinuation(ScrollPlayCollector scrollPlayCollector, Continuation continuation) {
        super(continuation);
        this.collector = scrollPlayCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("HorizontalTemplateAutoPlayStrategy@c9fa.targets$$inlined$map$1$2$1");
        this.result = obj;
        // The sign bit tells emit that it is being resumed through this continuation rather than
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        Object objEmit = this.collector.emit(null, this);
        TraceSection.end("HorizontalTemplateAutoPlayStrategy@c9fa.targets$$inlined$map$1$2$1");
        return objEmit;
    }
}
