/*
 * Suspend lambda with no suspension point that reports a "click_delete_btn" outcome from a
 * captured StoryHighlightDeleteResponse. A non-null response tracks success with the deleted
 * collection's id and then runs the callback. A null response shows an error on the fragment and
 * tracks a failure with a null id. invoke passes its continuation to create, which drops its first
 * argument and copies the four captured values into a new instance before invokeSuspend runs.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection;
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightDeleteResponse;
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsImmersiveActionServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* compiled from: StoryHighlightsImmersiveActionServiceImpl.kt */
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsImmersiveActionServiceImpl$showStoryHighlightsImmersiveFeedActionSheet$actionSheet$4$1$1$1", f = "StoryHighlightsImmersiveActionServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class ImmersiveDeleteHighlightLambda extends SuspendLambda implements Function2 {
    // Runs only after a success has been tracked; never on the failure path.
    public final Function0<Unit> $callback;
    // Needed only when the response is null, to show the error.
    public final Fragment $fragment;
    // Decides the branch alone: non-null is success, null is failure.
    public final StoryHighlightDeleteResponse $response;
    public final StoryHighlightsImmersiveActionServiceImpl this$0;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ImmersiveDeleteHighlightLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ImmersiveDeleteHighlightLambda(StoryHighlightDeleteResponse storyHighlightDeleteResponse, StoryHighlightsImmersiveActionServiceImpl storyHighlightsImmersiveActionServiceImpl, Function0<Unit> function0, Fragment fragment, Continuation<? super ImmersiveDeleteHighlightLambda> continuation) {
        super(2, continuation);
        this.$response = storyHighlightDeleteResponse;
        this.this$0 = storyHighlightsImmersiveActionServiceImpl;
        this.$callback = function0;
        this.$fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImmersiveDeleteHighlightLambda(this.$response, this.this$0, this.$callback, this.$fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        TraceLogger.begin("StoryHighlightsImmersiveActionServiceImpl@27f9.showStoryHighlightsImmersiveFeedActionSheet$actionSheet$4$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        StoryHighlightDeleteResponse storyHighlightDeleteResponse = this.$response;
        // Example: a response whose deleted collection has id "7" leads to
        // trackAction("click_delete_btn", "7", "success") followed by the callback.
        if (storyHighlightDeleteResponse != null) {
            StoryHighlightsImmersiveActionServiceImpl storyHighlightsImmersiveActionServiceImpl = this.this$0;
            StoryHighlightCollection deletedCollectionDetail = storyHighlightDeleteResponse.getDeletedCollectionDetail();
            // A response without deleted-collection details is still tracked as success, with a
            // null id.
            if (deletedCollectionDetail != null) {
                str = deletedCollectionDetail.getCollectionId();
            } else {
                str = null;
            }
            storyHighlightsImmersiveActionServiceImpl.getClass();
            StoryHighlightsTracker.INSTANCE.getClass();
            StoryHighlightsTracker.trackAction("click_delete_btn", str, "success");
            this.$callback.invoke();
        } else {
            this.this$0.getClass();
            // The callback is skipped here; the error is shown first and the failure tracked
            // after.
            StoryHighlightsImmersiveActionServiceImpl.showError(this.$fragment);
            this.this$0.getClass();
            StoryHighlightsTracker.INSTANCE.getClass();
            StoryHighlightsTracker.trackAction("click_delete_btn", null, "fail");
        }
        Unit unit = Unit.INSTANCE;
        // Not reached if tracking or the callback throws.
        TraceLogger.end("StoryHighlightsImmersiveActionServiceImpl@27f9.showStoryHighlightsImmersiveFeedActionSheet$actionSheet$4$1$1$1");
        return unit;
    }
}
