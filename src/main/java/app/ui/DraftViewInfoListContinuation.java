/*
 * Holds the suspended state of DraftViewInfoHelper.getDraftViewInfoList, with one saved value and
 * an _025v, the same type as the success holder used by DraftViewInfoListQuery. Resuming stores
 * the result, sets bit 31 of the label and calls the method again with five nulls and this object.
 */
package app.ui;

import X._025v;
import X._03KS;
import X._03Yr;

public final class DraftViewInfoListContinuation extends _03Yr {
    public Object L$0;
    public _025v L$1;
    public final DraftViewInfoHelper helper;
    public int label;
    public Object result;

    public DraftViewInfoListContinuation(DraftViewInfoHelper helper, _03KS<? super DraftViewInfoListContinuation> continuation) {
        super((_03KS) continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("DraftViewInfoHelper@1079.getDraftViewInfoList$1");
        this.result = obj;
        this.label |= 0x80000000;
        Object draftViewInfoList = this.helper.getDraftViewInfoList(null, null, null, null, null, this);
        TraceSection.end("DraftViewInfoHelper@1079.getDraftViewInfoList$1");
        return draftViewInfoList;
    }
}
