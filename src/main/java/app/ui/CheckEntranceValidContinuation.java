/*
 * Suspension state for GroupEntranceManager.checkEntranceValid. Across a suspension it keeps the
 * resumed value and the group type. When resumed, it re-enters checkEntranceValid with itself as
 * the continuation, with trace logging around the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.publicgroup.manager.PublicGroupStateManager", f = "PublicGroupStateManager.kt", l = {200}, m = "checkEntranceValid")
public final class CheckEntranceValidContinuation extends SuspendContinuationImpl {

    public Object resultValue;
    public GroupCompositeType groupType;
    public int labelBits;
    public final GroupEntranceManager manager;

    public CheckEntranceValidContinuation(GroupEntranceManager groupEntranceManager, Continuation<? super CheckEntranceValidContinuation> completion) {
        super(completion);
        this.manager = groupEntranceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PublicGroupStateManager@ce.checkEntranceValid$1");
        this.resultValue = obj;
        // Setting the sign bit of labelBits follows the coroutine convention that marks a
        // resumption, so the re-entered method continues from this object.
        this.labelBits |= Integer.MIN_VALUE;
        Object checkEntranceValid = this.manager.checkEntranceValid(null, this);
        TraceLogger.end("PublicGroupStateManager@ce.checkEntranceValid$1");
        return checkEntranceValid;
    }

}
