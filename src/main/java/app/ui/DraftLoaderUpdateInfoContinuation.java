/*
 * Holds the suspended state of the four-argument DraftLoader.updateDraftViewInfo, which differs
 * from the seven-argument overload resumed by DraftLoaderUpdateContinuation. It saves nine values,
 * among them a DraftViewInfo and an ICreationAsyncTaskManager. Resuming stores the result, sets
 * bit 31 of the label and re-enters the method with three nulls and this object, between trace
 * markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;
import com.ss.android.ugc.aweme.tools.draft.entity.DraftViewInfo;

import X._03KS;
import X._03Yr;

public final class DraftLoaderUpdateInfoContinuation extends _03Yr {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public DraftViewInfo L$3;
    public ICreationAsyncTaskManager L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public final DraftLoader loader;
    public int label;
    public Object result;

    public DraftLoaderUpdateInfoContinuation(DraftLoader draftLoader, _03KS<? super DraftLoaderUpdateInfoContinuation> continuation) {
        super((_03KS) continuation);
        this.loader = draftLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("DraftLoader@8d42.updateDraftViewInfo$5");
        this.result = obj;
        this.label |= 0x80000000;
        Object updateDraftViewInfo = this.loader.updateDraftViewInfo(null, null, null, this);
        TraceSection.end("DraftLoader@8d42.updateDraftViewInfo$5");
        return updateDraftViewInfo;
    }
}
