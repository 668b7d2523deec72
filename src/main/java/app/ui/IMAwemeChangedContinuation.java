/*
 * Continuation object for IMDetailPageComponent.onAwemeChangedAsync, with current and previous
 * Aweme fields that the method can fill. Resuming it records the value and re-enters
 * onAwemeChangedAsync with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.ui.im.IMDetailPageComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;

@DebugMetadata(c = "com.ss.android.ugc.aweme.detail.ui.im.IMDetailPageComponent", f = "IMDetailPageComponent.kt", l = {222}, m = "onAwemeChangedAsync")
public final class IMAwemeChangedContinuation extends SuspendContinuationImpl {
    public final IMDetailPageComponent component;
    public Aweme aweme;
    public int labelBits;
    public Aweme previousAweme;
    public Object value;

    public IMAwemeChangedContinuation(IMDetailPageComponent imDetailPageComponent, Continuation<? super IMAwemeChangedContinuation> continuation) {
        super((Continuation) continuation);
        this.component = imDetailPageComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMDetailPageComponent@9866.onAwemeChangedAsync$1");
        this.value = obj;
        // Integer.MIN_VALUE sets the same top bit as 0x80000000; the method is called with a null
        // first argument and its result is returned unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        Object result = this.component.onAwemeChangedAsync(null, this);
        TraceLogger.end("IMDetailPageComponent@9866.onAwemeChangedAsync$1");
        return result;
    }
}
