/*
 * Kotlin suspend lambda that, when run, has the share panel view model preload avatars for a slice
 * of the visible contacts taken with a count of 6, then completes with Unit. The body contains no
 * suspension point, so it finishes in a single pass. create builds a fresh instance bound to the
 * same view model and contact list, and invoke runs that new instance's body with Unit as input.
 * Each run is bracketed by TraceLogger begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelPreloadSortedListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelPreloadSortedListViewModel$preLoadShareList$1$1", f = "SharePanelPreloadSortedListViewModel.kt", l = {}, m = "invokeSuspend")
public final class PreloadShareListCoroutine extends SuspendLambda implements Function2 {
    public final List<IMContact> visibleContacts;
    public final SharePanelPreloadSortedListViewModel viewModel;

    public PreloadShareListCoroutine(SharePanelPreloadSortedListViewModel sharePanelPreloadSortedListViewModel, List<IMContact> list, Continuation<? super PreloadShareListCoroutine> continuation) {
        this.viewModel = sharePanelPreloadSortedListViewModel;
        this.visibleContacts = list;
        // Arity 2 matches the lambda's two inputs: the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SharePanelPreloadSortedListViewModel@c97c.preLoadShareList$1$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, this rethrows it before any preload work
        // starts.
        ResultUtils.throwOnFailure(obj);
        // Only the list that ListUtils.take returns with a count of 6 is preloaded, not the whole
        // visibleContacts list.
        this.viewModel.preloadAvatars(ListUtils.take(this.visibleContacts, 6));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SharePanelPreloadSortedListViewModel@c97c.preLoadShareList$1$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call makes a new instance, so separate launches do not share a label or result.
        return (Continuation<Unit>) (Continuation) new PreloadShareListCoroutine(this.viewModel, this.visibleContacts, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationBase) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
