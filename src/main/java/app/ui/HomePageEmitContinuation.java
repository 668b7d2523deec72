/*
 * Coroutine continuation for a suspending emit. invokeSuspend stores the resumed value in result
 * and sets the sign bit of label, the flag a Kotlin suspend function checks to tell a resumption
 * apart from a new call. It then calls mixStudioStateCollector.handleAvatarState with this
 * continuation and returns that result between trace begin and end markers.
 */
package app.ui;

import Y.MixStudioStateCollector;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem$onViewCreated$15$1$1", f = "MixStudioHomePageAssem.kt", l = 934, m = "emit")
public final class HomePageEmitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final MixStudioStateCollector mixStudioStateCollector;

    public HomePageEmitContinuation(MixStudioStateCollector mixStudioStateCollector, CoroutineContinuation continuation) {
        super(continuation);
        this.mixStudioStateCollector = mixStudioStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixStudioHomePageAssem@94b0.onViewCreated$15$1$1$emit$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object emitted = this.mixStudioStateCollector.handleAvatarState(null, this);
        TraceLogger.end("MixStudioHomePageAssem@94b0.onViewCreated$15$1$1$emit$1");
        return emitted;
    }
}
