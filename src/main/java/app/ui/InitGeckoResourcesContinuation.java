package app.ui;

import com.bytedance.geckox.OptionCheckUpdateParams;

/**
 * Coroutine continuation of {@code initGeckoResources}; each resume re-enters
 * {@link LightInteractionPlatformImpl#awaitResult} with this continuation.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.lightinteract.impl.consumer.ChatPageManagerImpl", f = "ChatPageManagerImpl.kt", l = 241, m = "initGeckoResources")
public final class InitGeckoResourcesContinuation extends SuspendContinuationImpl {

    /**
     * Final, so every resume of this continuation re-enters the same platform instance.
     */
    public final LightInteractionPlatformImpl platform;
    public Object state;
    public GeckoMultiClient geckoClient;
    public OptionCheckUpdateParams params; // gecko resource update options
    public Object rawResult;        // argument passed to invokeSuspend
    public int label;               // coroutine state machine label

    public InitGeckoResourcesContinuation(
            LightInteractionPlatformImpl platform,
            Continuation<? super InitGeckoResourcesContinuation> completion) {
        super(completion);
        this.platform = platform;
    }

    /**
     * Handles the next step of the {@code initGeckoResources} coroutine.
     *
     * <ol>
     *   <li>Save the raw result into {@link #rawResult}</li>
     *   <li>Set the MSB of the 32-bit {@link #label} (coroutine state-machine
     *       step signal)</li>
     *   <li>Delegate to {@link LightInteractionPlatformImpl#awaitResult}</li>
     * </ol>
     */
    @Override
    public final Object invokeSuspend(Object rawResult) {
        // If awaitResult throws, the matching end call below is skipped.
        TraceLogger.begin("ChatPageManagerImpl@390f.initGeckoResources$1");
        // Stored before re-entering awaitResult, which receives this same object.
        this.rawResult = rawResult;
        // Only the sign bit is set, so the low 31 bits keep the step: label 2 becomes 0x80000002,
        // and label & Integer.MAX_VALUE is still 2.
        this.label |= Integer.MIN_VALUE;
        // The trace is closed first, then whatever awaitResult returns is passed back unchanged.
        Object result = platform.awaitResult(this);
        TraceLogger.end("ChatPageManagerImpl@390f.initGeckoResources$1");
        return result;
    }
}
