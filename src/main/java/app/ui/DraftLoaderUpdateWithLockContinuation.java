/*
 * Holds the suspended state of DraftLoader.updateDraftViewInfoWithLock. It keeps the filter,
 * callback, AiPlaygroundParams, query and _0nDh saved across suspension, plus the resume label and
 * last result. Resuming stores the result, sets bit 31 of the label and calls the method again
 * with six nulls and this object, which it reads its state back from.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0nDh;

public final class DraftLoaderUpdateWithLockContinuation extends _03Yr {
    public Object L$0;
    public Object L$1;
    public DraftFilter L$2;
    public DraftCallback L$3;
    public AiPlaygroundParams L$4;
    public DraftQuery4 L$5;
    public _0nDh L$6;
    public final DraftLoader loader;
    public int label;
    public Object result;

    public DraftLoaderUpdateWithLockContinuation(DraftLoader draftLoader, _03KS<? super DraftLoaderUpdateWithLockContinuation> continuation) {
        super((_03KS) continuation);
        this.loader = draftLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("DraftLoader@8d42.updateDraftViewInfoWithLock$1");
        this.result = obj;
        this.label |= 0x80000000;
        Object updateDraftViewInfoWithLock = this.loader.updateDraftViewInfoWithLock(null, null, null, null, null, null, this);
        TraceSection.end("DraftLoader@8d42.updateDraftViewInfoWithLock$1");
        return updateDraftViewInfoWithLock;
    }
}
