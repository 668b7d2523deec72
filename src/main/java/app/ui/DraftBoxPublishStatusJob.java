/*
 * A coroutine lambda for a DraftBoxFragment publish status update. It clears the data source,
 * passes the selected draft to onDraftsChanged, and shows a cancelable toast with the free space
 * target formatted through DraftSizeFormatter. The static publishToastShown flag prevents further
 * toasts while it stays true. A fragment without a context skips the toast and leaves the flag
 * unset. Any throwable from these steps is caught and wrapped, so the trace still ends and Unit is
 * returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment;
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxPageViewModel;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment$onPublishStatusUpdate$2", f = "DraftBoxFragment.kt", l = {}, m = "invokeSuspend")
public final class DraftBoxPublishStatusJob extends SuspendLambda implements Function2 {

    public Object model;
    public final DraftBoxFragment fragment;

    public DraftBoxPublishStatusJob(DraftBoxFragment fragment, Continuation<? super DraftBoxPublishStatusJob> $completion) {
        super(2, (Continuation) $completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // create builds a new instance per run, carrying the fragment and storing the first invoke
        // argument in model.
        DraftBoxPublishStatusJob job = new DraftBoxPublishStatusJob(fragment, (Continuation) $completion);
        job.model = value;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BaseContinuation) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DraftBoxFragment@80e.onPublishStatusUpdate$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        DraftBoxFragment outer = fragment;
        try {
            // The clear runs before onDraftsChanged, so any read of the data source inside that
            // call sees it emptied.
            DraftBoxPageViewModel model = fragment.getViewModel();
            if (model != null) {
                DraftBoxDataSource dataSource = model.getDataSource();
                if (dataSource != null) {
                    dataSource.clearAll();
                }
            }
            NewDraftDetails selected = outer.selectedDraft;
            // A null selected draft skips the change notice; the toast logic still runs.
            if (selected != null) {
                outer.onDraftsChanged(Collections.singletonList(selected));
            }
            if (DraftBoxFragment.publishToastShown) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("DraftBoxFragment@80e.onPublishStatusUpdate$2");
                return unit;
            } else if (outer.getContext() == null) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("DraftBoxFragment@80e.onPublishStatusUpdate$2");
                return unit;
            } else {
                // The flag is set before the builder runs, so a throw while building or showing
                // the toast still counts as shown.
                DraftBoxFragment.publishToastShown = true;
                ToastBuilder6 builder = new ToastBuilder6(outer);
                // formatSize divides by 1048576, so a freeSpaceTarget of 1048576 bytes yields 1.0
                // formatted with %.2f; a negative target yields "0.0".
                builder.setText(outer.getString(com.ss.android.ugc.tiktok.lite.R.string.a63,
                        DraftSizeFormatter.formatSize(outer.freeSpaceTarget)));
                builder.setCancelable(true);
                builder.show();
                Result2.constructor_impl(Unit.INSTANCE);
            }
        } catch (Throwable th) {
            Result2.constructor_impl(new FailureResult(th));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftBoxFragment@80e.onPublishStatusUpdate$2");
        return unit;
    }
}
