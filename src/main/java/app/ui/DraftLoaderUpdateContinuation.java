/*
 * Holds the suspended state of the seven-argument DraftLoader.updateDraftViewInfo: ten saved
 * values, one boolean, a resume label and the last result. Resuming records the result and sets
 * bit 31 of the label. It then re-enters updateDraftViewInfo with nulls for the six data arguments
 * and this object last, so the method restores its locals from these fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;

import X._03KS;
import X._03Yr;

public final class DraftLoaderUpdateContinuation extends _03Yr {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public ICreationAsyncTaskManager L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public boolean Z$0;
    public final DraftLoader loader;
    public int label;
    public Object result;

    public DraftLoaderUpdateContinuation(DraftLoader draftLoader, _03KS<? super DraftLoaderUpdateContinuation> continuation) {
        super((_03KS) continuation);
        this.loader = draftLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("DraftLoader@8d42.updateDraftViewInfo$1");
        this.result = obj;
        // Setting bit 31 is how updateDraftViewInfo tells a resumption apart from a fresh call
        // that passes this object.
        this.label |= 0x80000000;
        Object updateDraftViewInfo = this.loader.updateDraftViewInfo(null, null, null, null, null, null, this);
        TraceSection.end("DraftLoader@8d42.updateDraftViewInfo$1");
        return updateDraftViewInfo;
    }
}
