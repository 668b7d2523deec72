/*
 * Holds the resumable state of a suspended paginated content request on a
 * DramaCategoryContentListModel. When the awaited work finishes, invokeSuspend receives its
 * outcome and hands control back to the model's loadContentPage, passing this object as the last
 * argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.minidrama.tab.v2.DramaCategoryContentListModel;

/** @see [DramaCategoryContentListModel] line 99 */
@SuspendDebugInfo(lineNumber = 99, methodName = "requestDataWithPagination", fileName = "DramaCategoryContentListModel.kt", className = "com.ss.android.ugc.aweme.minidrama.tab.v2.DramaCategoryContentListModel")
public final class DramaCategoryPagingState extends SuspendContinuationImpl {
    public boolean isRefresh;
    public ValueBox firstRef;
    public ValueBox secondRef;
    public Object dataResult;
    public int labelBits;
    public final DramaCategoryContentListModel model;

    public DramaCategoryPagingState(DramaCategoryContentListModel owner, ResumeHandle<? super DramaCategoryPagingState> completion) { super((ResumeHandle) completion); model = owner; }
    @Override
    public final Object invokeSuspend(Object value) { TraceLogger.begin("DramaCategoryContentListModel@46d.requestDataWithPagination$1"); this.dataResult = value; this.labelBits |= Integer.MIN_VALUE; Object ret = model.loadContentPage(null, false, this); TraceLogger.end("DramaCategoryContentListModel@46d.requestDataWithPagination$1"); return ret; }
}
