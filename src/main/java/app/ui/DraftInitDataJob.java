/*
 * Uses a DraftFragment's $hasNeedDeleteDraft flag, fixed when the job is built, to either report a
 * page show or reload the drafts. invoke ignores its first argument, makes a new instance through
 * create with the same fragment and flag plus the given continuation, and runs that instance's
 * invokeSuspend with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.DraftFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.tools.draft.DraftFragment$initData$1$3", f = "DraftFragment.kt", l = {}, m = "invokeSuspend")
public final class DraftInitDataJob extends _0mlP implements Function2 {
    public final boolean $hasNeedDeleteDraft;
    public final DraftFragment this$0;

    public DraftInitDataJob(DraftFragment draftFragment, _03KS continuation, boolean z) {
        super(2, continuation);
        this.$hasNeedDeleteDraft = z;
        this.this$0 = draftFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new DraftInitDataJob(this.this$0, continuation, this.$hasNeedDeleteDraft);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DraftFragment@975a.initData$1$3");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // Exactly one branch runs: false reports the page show with visibleDraftCount and false,
        // while true calls onReloadDrafts(false) and sends no report.
        if (!this.$hasNeedDeleteDraft) {
            this.this$0.reportPageShow(this.this$0.getViewModel().visibleDraftCount, false);
        }
        if (this.$hasNeedDeleteDraft) {
            this.this$0.onReloadDrafts(false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftFragment@975a.initData$1$3");
        return unit;
    }
}
