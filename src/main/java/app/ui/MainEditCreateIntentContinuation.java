/*
 * Continuation for the suspending createShootIntent call on ChatShootIntentBuilder. When invoked,
 * it stores the resumed value, flags label and calls createShootIntent again, passing itself as
 * the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeEditModel;

@DebugInfo(c = "com.ss.android.ugc.aweme.im.creative.common.api.navigation.MainEditBridge", f = "MainEditBridge.kt", l = {127}, m = "createIntent")
public final class MainEditCreateIntentContinuation extends SuspendContinuationImpl {

    public Object result;

    public Object spilledState;

    public Object spilledState2;

    public IMCreativeEditModel editModel;

    public int label;

    // Builder whose createShootIntent is re-entered each time this continuation is invoked.
    public final ChatShootIntentBuilder builder;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MainEditBridge@817c.createIntent$1");
        this.result = obj;
        // Setting only the sign bit leaves the other label bits intact, so the saved state number
        // survives while the high bit marks the re-entry.
        this.label |= Integer.MIN_VALUE;
        Object intent = this.builder.createShootIntent(null, null, this);
        TraceLogger.end("MainEditBridge@817c.createIntent$1");
        return intent;
    }

    public MainEditCreateIntentContinuation(ChatShootIntentBuilder chatShootIntentBuilder, Continuation<? super MainEditCreateIntentContinuation> continuation) {
        super((Continuation) continuation);
        this.builder = chatShootIntentBuilder;
    }
}
