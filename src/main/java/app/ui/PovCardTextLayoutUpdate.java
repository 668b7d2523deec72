/*
 * Coroutine body that applies two prepared text layouts to a SearchPovCardDocAssem: layout goes to
 * its status view and layout1 to its footer view. invoke builds a fresh instance through create
 * and runs it at once. The body never suspends and runs inside a trace section.
 */
package app.ui;

import android.text.Layout;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.video.SearchPovCardDocAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.video.SearchPovCardDocAssem$onBind$2$1", f = "SearchPovCardDocAssem.kt", l = {}, m = "invokeSuspend")
public final class PovCardTextLayoutUpdate extends CoroutineLambda implements Function2 {
    public final SearchPovCardDocAssem docAssem;
    public final Layout layout;
    public final Layout layout1;

    // Arity 2 matches Function2: the first argument and the continuation that invoke receives.
    public PovCardTextLayoutUpdate(SearchPovCardDocAssem assem, Layout layout, Layout layout1, CoroutineContinuation<? super PovCardTextLayoutUpdate> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.docAssem = assem;
        this.layout = layout;
        this.layout1 = layout1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Each call runs a new instance from create, so every run starts clean while reusing the
        // captured assem and layouts.
        return ((ContinuationBase) create(p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // obj is ignored; only the captured assem and the two layouts carry over to the new
        // instance.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PovCardTextLayoutUpdate(this.docAssem, this.layout, this.layout1, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        TraceSection.begin("SearchPovCardDocAssem@40e2.onBind$2$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Rethrows if the resume value holds a failure, before any view is touched.
        ResultUtils.throwOnFailure(p1);
        BalancedTextView statusView = this.docAssem.statusView;
        // A null view is skipped instead of throwing, and the other view is still updated.
        if (statusView != null) {
            statusView.setTextLayout(this.layout);
        }
        BalancedTextView footerView = this.docAssem.footerView;
        if (footerView != null) {
            footerView.setTextLayout(this.layout1);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SearchPovCardDocAssem@40e2.onBind$2$1");
        return unit;
    }
}
