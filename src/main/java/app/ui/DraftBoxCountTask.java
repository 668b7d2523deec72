/*
 * Coroutine body that handles the draft count once paging data is known. It copies the paging
 * count into the fragment's draftCount, posts the same count to the view model, sets the pixel
 * index on the fragment's DraftBoxTabItem from that count, and then reports the draft entrance. It
 * ignores its receiver, and each invoke runs a fresh copy made by create that holds the same
 * fragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment$initHead$2$1", f = "DraftBoxFragment.kt", l = {}, m = "invokeSuspend")
public final class DraftBoxCountTask extends SuspendLambda implements Function2 {
    public final DraftBoxFragment fragment;

    public DraftBoxCountTask(DraftBoxFragment draftBoxFragment, Continuation<? super DraftBoxCountTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = draftBoxFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation continuation2 = continuation;
        return (Continuation<Unit>) (Continuation) new DraftBoxCountTask(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DraftBoxCountTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftBoxFragment@80e.initHead$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        this.fragment.draftCount = this.fragment.getPagingConfig().count;
        // The count is boxed for the live data and delivered through postOrSetValue.
        LiveDataUtil.postOrSetValue(this.fragment.getViewModel().draftCountLiveData, BoxingUtils.boxInt(this.fragment.getPagingConfig().count));
        // With zero or one draft, the filter presenter is reset if present and the index becomes
        // 16 dp. With more drafts, the index is 0 dp when filtering is supported and 16 dp
        // otherwise. Example: 3 drafts with filter support give 0 dp, and 3 drafts without it give
        // 16 dp.
        if (this.fragment.draftCount <= 1) {
            DraftBoxFilterBinder filterPresenter = this.fragment.filterPresenter;
            if (filterPresenter != null) {
                filterPresenter.reset();
            }
            ((DraftBoxTabItem) this.fragment.isDraftMigrateLazy.getValue()).index = DimensionUtils.roundToInt(DpConverter.toPixels(BoxingUtils.boxInt(16)));
        } else {
            if (DraftBoxFilter.isDraftBoxFilterSupported()) {
                ((DraftBoxTabItem) this.fragment.isDraftMigrateLazy.getValue()).index = DimensionUtils.roundToInt(DpConverter.toPixels(BoxingUtils.boxInt(0)));
            } else {
                ((DraftBoxTabItem) this.fragment.isDraftMigrateLazy.getValue()).index = DimensionUtils.roundToInt(DpConverter.toPixels(BoxingUtils.boxInt(16)));
            }
        }
        // The entrance report runs after the index is set, whichever branch was taken.
        this.fragment.reportDraftEntrance();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftBoxFragment@80e.initHead$2$1");
        return unit;
    }
}
