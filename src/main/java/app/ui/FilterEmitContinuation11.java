/*
 * Resume frame for the emit step of a filtering collector. It keeps the collector it belongs to,
 * stores each resumed value in the value field, sets the sign bit of label, and calls
 * collector.emit with null and itself. The result of that call, either a suspension marker or a
 * final value, is returned unchanged.
 */
package app.ui;

import Y.MediaPickerCollector;

@DebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.SocialAvatarCreationServiceImpl$start$1$invokeSuspend$$inlined$filter$1$2", f = "SocialAvatarCreationServiceImpl.kt", l = {223}, m = "emit")
public final class FilterEmitContinuation11 extends SuspendContinuationImpl {
    public Object value;
    public final MediaPickerCollector collector;
    public int label;

    public FilterEmitContinuation11(MediaPickerCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarCreationServiceImpl@40e4.start$1$invokeSuspend$$inlined$filter$1$2$1");
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        Object objEmit = this.collector.emit(null, this);
        TraceLogger.end("SocialAvatarCreationServiceImpl@40e4.start$1$invokeSuspend$$inlined$filter$1$2$1");
        return objEmit;
    }
}
