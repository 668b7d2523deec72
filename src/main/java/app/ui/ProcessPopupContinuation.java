/*
 * Continuation state object for IntelligentPopupHelper.requestPopup, whose body has several
 * suspension points. L$0 and L$1 keep a UnifiedAuthPopupConfig and a Function2 across them, and
 * label records where to continue. On resume, invokeSuspend stores the result and calls
 * requestPopup again, passing itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.unifiedauth.intelligent.IntelligentPopupHelper;
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(f = "IntelligentPopupHelper.kt", c = "com.ss.android.ugc.aweme.unifiedauth.intelligent.IntelligentPopupHelper", l = {164, 169, 180, 185, 191}, m = "doProcessPopupByIntelligence")
public final class ProcessPopupContinuation extends SuspendContinuationImpl {
    public UnifiedAuthPopupConfig L$0;
    public Function2 L$1;
    public int label;
    public Object result;
    public final IntelligentPopupHelper helper;

    public ProcessPopupContinuation(IntelligentPopupHelper helper, Continuation<? super ProcessPopupContinuation> $completion) {
        super((Continuation) $completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("IntelligentPopupHelper@f5e9.doProcessPopupByIntelligence$1");
        this.result = $result;
        // The sign bit marks a resume, so requestPopup continues from label using this object's
        // saved fields rather than the null arguments.
        this.label |= Integer.MIN_VALUE;
        Object it = this.helper.requestPopup(null, null, this);
        TraceLogger.end("IntelligentPopupHelper@f5e9.doProcessPopupByIntelligence$1");

        return it;
    }
}
