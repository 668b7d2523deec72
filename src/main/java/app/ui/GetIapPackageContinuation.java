/*
 * Resumption state for ListV3PackageFetcher.collectProductIds as a suspending call. It keeps the
 * saved list and ListV3Result across a suspension, and when resumed it re-enters collectProductIds
 * inside a trace span.
 */
package app.ui;

import webcast.api.profit.ListV3Result;

@CoroutineDebugInfo(c = "com.bytedance.android.live.walletclean.domain.usecase.packagelist.v3.GetPackageListV3UseCase", f = "GetPackageListV3UseCase.kt", l = {58}, m = "getIapPackage")
public final class GetIapPackageContinuation extends SuspendContinuationImpl {
    public EmptyList2 savedList;
    public ListV3Result savedListResult;
    public Object result;
    public int label;
    public final ListV3PackageFetcher fetcher;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetPackageListV3UseCase@c08f.getIapPackage$1");
        this.result = obj;
        // The top bit of label flags a resumption, so the method continues from its stored step
        // rather than restarting.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are unused on resumption; the state comes from this object.
        Object outcome = this.fetcher.collectProductIds(null, null, this);
        TraceLogger.end("GetPackageListV3UseCase@c08f.getIapPackage$1");
        return outcome;
    }

    public GetIapPackageContinuation(ListV3PackageFetcher listV3PackageFetcher, CoroutineContinuation continuation) {
        super(continuation);
        this.fetcher = listV3PackageFetcher;
    }
}
