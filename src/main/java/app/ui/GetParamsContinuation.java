/*
 * Suspension state for PublicGroupCreationVM.getParams. Besides the label, it holds the parameter
 * maps and criteria values that must survive the suspension. On resumption it re-enters getParams
 * with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.publicgroup.vm.PublicGroupCreationVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.publicgroup.vm.PublicGroupCreationVM", f = "PublicGroupCreationVM.kt", l = {367}, m = "getParams")
public final class GetParamsContinuation extends SuspendContinuationImpl {

    public Object stateValue;
    public Object criteriaValue;
    public ParamMap4 sourceState;
    public ParamMap4 stateParams;
    public Object sourceCriteria;
    public int labelBits;
    public final PublicGroupCreationVM vm;

    public GetParamsContinuation(PublicGroupCreationVM vm, Continuation<? super GetParamsContinuation> completion) {
        super(completion);
        this.vm = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PublicGroupCreationVM@3de.getParams$1");
        // The resumed value goes into criteriaValue, not stateValue. The other fields stay as the
        // suspended call saved them.
        this.criteriaValue = obj;
        this.labelBits |= Integer.MIN_VALUE;
        Object params = this.vm.getParams(null, null, this);
        TraceLogger.end("PublicGroupCreationVM@3de.getParams$1");
        return params;
    }

}
