/*
 * Continuation that holds the state of the suspend method requestAndUpdateLatestStreakPetExpValue.
 * On resume it stores the result, marks the label and calls that method again with itself,
 * returning whatever the method returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.exp.StreakPetExpValueManager", f = "StreakPetExpValueManager.kt", l = {68}, m = "requestAndUpdateLatestStreakPetExpValue")
public final class RequestStreakPetContinuation extends SuspendContinuationImpl {
    public Object data;
    public Object result;
    public int label;
    public final StreakPetExpValueManager manager;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreakPetExpValueManager@912.requestAndUpdateLatestStreakPetExpValue$1");
        this.result = obj;
        // Setting the sign bit tells the method it is resuming this continuation and not starting
        // fresh; label 1, for example, becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object requestResult = this.manager.requestAndUpdateLatestStreakPetExpValue(null, this);
        TraceLogger.end("StreakPetExpValueManager@912.requestAndUpdateLatestStreakPetExpValue$1");
        return requestResult;
    }

    public RequestStreakPetContinuation(StreakPetExpValueManager streakPetExpValueManager, Continuation<? super RequestStreakPetContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = streakPetExpValueManager;
    }
}
