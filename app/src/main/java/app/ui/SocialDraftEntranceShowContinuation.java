/*
 * Coroutine body that publishes draft information to a media picker view model. It writes the
 * draft count and the free-up space, then sets entrance visibility from the count. create rebuilds
 * the lambda with the same view model, count and space for a new continuation. invoke runs that
 * copy at once with Unit. The body has no suspension point and runs between trace begin and end
 * calls.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel$refreshStoryAlbumDraftEntrance$1$1", f = "SocialMediaPickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class SocialDraftEntranceShowContinuation extends SuspendLambda implements Function2 {
    // Number of drafts, written to draftCount; it also decides whether the entrance is visible.
    public final int $draftCount;
    // Space value copied unchanged into draftFreeUpSpace.
    public final long $freeUpSpace;
    public final SocialMediaPickerViewModel this$0;

    public SocialDraftEntranceShowContinuation(SocialMediaPickerViewModel socialMediaPickerViewModel, int draftCount, long freeUpSpace, Continuation<? super SocialDraftEntranceShowContinuation> continuation) {
        super(2, continuation);
        this.this$0 = socialMediaPickerViewModel;
        this.$draftCount = draftCount;
        this.$freeUpSpace = freeUpSpace;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // All three captured values are carried over, so a rerun publishes the same numbers.
        return (Continuation<Unit>) (Continuation) new SocialDraftEntranceShowContinuation(this.this$0, this.$draftCount, this.$freeUpSpace, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SocialDraftEntranceShowContinuation) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SocialMediaPickerViewModel@4194.refreshStoryAlbumDraftEntrance$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before any of the three values is written.
        ResultKt.throwOnFailure(result);
        SocialMediaPickerViewModel socialMediaPickerViewModel = this.this$0;
        int draftCount = this.$draftCount;
        // Count and space are set before visibility.
        socialMediaPickerViewModel.draftCount.setValue(draftCount);
        this.this$0.draftFreeUpSpace.setValue(this.$freeUpSpace);
        // The entrance shows only for a positive count: 3 drafts gives true, while 0 or a negative
        // count gives false.
        Boolean visible = draftCount > 0;
        this.this$0.draftEntranceVisible.setValue(visible);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SocialMediaPickerViewModel@4194.refreshStoryAlbumDraftEntrance$1$1");
        return unit;
    }
}
