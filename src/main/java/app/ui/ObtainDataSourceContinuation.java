/*
 * Continuation for LoadingV2Cell.obtainDataSource, in the Kotlin continuation pattern. It stores
 * the resume value, the step label and a file model slot, and re-enters obtainDataSource with
 * itself when the coroutine resumes.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.cells.AlphaPlayerVideoFileModel;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.cells.LoadingV2Cell;

/* compiled from: LoadingV2Cell.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.cells.LoadingV2Cell", f = "LoadingV2Cell.kt", l = {247, 248}, m = "obtainDataSource")
public final class ObtainDataSourceContinuation extends ContinuationImpl {
    public AlphaPlayerVideoFileModel fileModel;
    public final LoadingV2Cell loadingCell;
    public Object result;
    public int label;

    public ObtainDataSourceContinuation(LoadingV2Cell cell, Continuation<? super ObtainDataSourceContinuation> continuation) {
        super((Continuation) continuation);
        this.loadingCell = cell;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("LoadingV2Cell@95b8.obtainDataSource$1");
        this.result = obj;
        // The sign bit on label marks a resumed continuation, so obtainDataSource reuses this
        // object instead of treating the call as fresh.
        this.label |= Integer.MIN_VALUE;
        Object dataSource = this.loadingCell.obtainDataSource(null, this);
        MethodTrace.end("LoadingV2Cell@95b8.obtainDataSource$1");
        return dataSource;
    }
}
