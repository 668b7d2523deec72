/*
 * Coroutine body that hides a media picker's draft entrance by writing false to its
 * draftEntranceVisible value. create copies the captured view model into a new instance bound to
 * the given continuation. invoke builds that copy and runs it at once with Unit, and invokeSuspend
 * does the single write between trace begin and end calls. The body has no suspension point, so it
 * completes in one step.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel$refreshStoryAlbumDraftEntrance$1$2", f = "SocialMediaPickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class SocialDraftEntranceHideContinuation extends SuspendLambda implements Function2 {
    // View model whose visibility value is written; set in the constructor and passed on by
    // create.
    public final SocialMediaPickerViewModel this$0;

    public SocialDraftEntranceHideContinuation(SocialMediaPickerViewModel socialMediaPickerViewModel, Continuation<? super SocialDraftEntranceHideContinuation> continuation) {
        super(2, continuation);
        this.this$0 = socialMediaPickerViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SocialDraftEntranceHideContinuation(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((SocialDraftEntranceHideContinuation) (Object) create(coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SocialMediaPickerViewModel@4194.refreshStoryAlbumDraftEntrance$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before the visibility value is touched.
        ResultKt.throwOnFailure(result);
        this.this$0.draftEntranceVisible.setValue(Boolean.FALSE);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SocialMediaPickerViewModel@4194.refreshStoryAlbumDraftEntrance$1$2");
        return unit;
    }
}
