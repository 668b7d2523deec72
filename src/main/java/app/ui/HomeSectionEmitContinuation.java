/*
 * Continuation object for MixStudioStateCollector.emitState, whose public fields emitState can
 * fill. Resuming it traces the call and re-enters emitState with this object.
 */
package app.ui;

import Y.MixStudioStateCollector;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem$onViewCreated$22$2$1", f = "MixStudioHomePageAssem.kt", l = {985, 1010, 1037, 1100}, m = "emit")
public final class HomeSectionEmitContinuation extends SuspendContinuationImpl {
    public final MixStudioStateCollector collector;
    public SocialAvatarState flow;
    public Object data;
    public int labelBits;
    public int resumeFlags;
    public TuxTextView textView;
    public ElementPanel state;
    public Object value;
    public MixStudioHomePageAssem assem;

    public HomeSectionEmitContinuation(MixStudioStateCollector mixStudioStateCollector, Continuation continuation) {
        super(continuation);
        this.collector = mixStudioStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixStudioHomePageAssem@94b0.onViewCreated$22$2$1$emit$1");
        this.data = obj;
        // Keeps the resumed value in data and sets the top bit of labelBits, then calls emitState
        // with a null argument and this continuation and returns its result unchanged.
        this.labelBits |= 0x80000000;
        Object emitResult = this.collector.emitState(null, this);
        TraceLogger.end("MixStudioHomePageAssem@94b0.onViewCreated$22$2$1$emit$1");
        return emitResult;
    }
}
