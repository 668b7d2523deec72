/*
 * Records a draft's cover path from an earlier result, resets a boolean tag on the image view,
 * then asks the view holder's draft callback to save the draft under its creation id. invoke
 * builds a copy through create and runs it at once; the body never suspends. The draft object is
 * changed in place, so the same instance passed in is the one that gets saved.
 */
package app.ui;

import android.widget.ImageView;

import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftItemBaseBgViewHolder;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(className = "com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftItemBaseBgViewHolder$setBitmapSafely$1$1", fileName = "DraftItemBaseBgViewHolder.kt", lines = {}, method = "invokeSuspend")
public final class DraftBgBitmapCoroutine extends SuspendLambda implements Function2 {
    public final NewDraftDetails draftState;
    public final Object result;
    public final ImageView imageView;
    public final DraftItemBaseBgViewHolder holder;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("DraftItemBaseBgViewHolder@3570.setBitmapSafely$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);

        NewDraftDetails state = this.draftState;
        Object result = this.result;
        // A failed result counts as no path, and a null path becomes the empty string, so
        // coverPath is never left null here.
        String path = (String) (Result2.isFailure_impl(result) ? null : result);
        if (path == null) {
            path = "";
        }
        state.coverPath = path;
        // The tag stored under R.id.fsq is set to false before the draft is saved.
        this.imageView.setTag(R.id.fsq, false);
        // creationId and the state are read after coverPath is assigned, so the callback receives
        // the new path.
        this.holder.getDraftCallback().updateDraft(state.creationId, state);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("DraftItemBaseBgViewHolder@3570.setBitmapSafely$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((DraftBgBitmapCoroutine) (Object) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    public DraftBgBitmapCoroutine(NewDraftDetails draftState, Object result, ImageView imageView, DraftItemBaseBgViewHolder holder, Continuation<? super DraftBgBitmapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.draftState = draftState;
        this.result = result;
        this.imageView = imageView;
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DraftBgBitmapCoroutine(draftState, result, imageView, holder, (Continuation) continuation);
    }
}
