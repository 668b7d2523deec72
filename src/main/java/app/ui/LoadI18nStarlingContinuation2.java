/*
 * Continuation for MatchPowerupGuideTrigger.loadI18nStarling: when resumed it stores the incoming
 * value in result, sets the sign bit of label, and calls loadI18nStarling again with itself,
 * returning that call's value between TraceLogger begin and end under one fixed label.
 */
package app.ui;

import X._03KS;
import X._03Yr;

public final class LoadI18nStarlingContinuation2 extends _03Yr {
    public int label;
    public Object result;
    public final MatchPowerupGuideTrigger trigger;

    public LoadI18nStarlingContinuation2(MatchPowerupGuideTrigger matchPowerupGuideTrigger, _03KS<? super LoadI18nStarlingContinuation2> continuation) {
        super((_03KS) continuation);
        this.trigger = matchPowerupGuideTrigger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "MatchPowerupUseGuideController@f2ac.loadI18nStarling$1";
        TraceLogger.begin(str);
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadI18nStarling = this.trigger.loadI18nStarling(null, this);
        TraceLogger.end(str);
        return loadI18nStarling;
    }
}
