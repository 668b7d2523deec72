/*
 * Continuation that resumes LiveMuteRulesEditFragmentSheet.addMuteRule: it saves the resumed value
 * in result, sets the top bit of label and calls addMuteRule again with itself, returning that
 * call's result between begin and end trace markers.
 */
package app.ui;

import com.bytedance.android.livesdk.adminsetting.LiveMuteRulesEditFragmentSheet;

@DebugMetadata(c = "com.bytedance.android.livesdk.adminsetting.LiveMuteRulesEditFragmentSheet", f = "LiveMuteRulesEditFragmentSheet.kt", l = 174, m = "addMuteRule")
public final class MuteRuleAddContinuation2 extends SuspendContinuationImpl {
    public Object result;
    public int label;
    /**
     * The sheet whose addMuteRule is re-entered each time this object resumes.
     */
    public final LiveMuteRulesEditFragmentSheet sheet;

    public MuteRuleAddContinuation2(LiveMuteRulesEditFragmentSheet liveMuteRulesEditFragmentSheet, Continuation<? super MuteRuleAddContinuation2> continuation) {
        super((Continuation) continuation);
        this.sheet = liveMuteRulesEditFragmentSheet;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveMuteRulesEditFragmentSheet@3f89.addMuteRule$1");
        this.result = obj;
        this.label |= 0x80000000;
        Object objAddMuteRule = this.sheet.addMuteRule(this);
        TraceLogger.end("LiveMuteRulesEditFragmentSheet@3f89.addMuteRule$1");
        return objAddMuteRule;
    }
}
