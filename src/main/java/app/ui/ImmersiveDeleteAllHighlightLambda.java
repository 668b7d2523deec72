/*
 * Suspend lambda with no suspension point that acts on a captured StoryHighlightDeleteResponse. A
 * non-null response is tracked as a "delete_all_highlight" success with the deleted collection's
 * id, after which the callback runs. A null response shows an error on the fragment and tracks a
 * failure with no id. invoke forwards to create, which ignores its first argument and copies the
 * four captured values into a fresh instance, then runs invokeSuspend on it.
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
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsImmersiveActionServiceImpl$showStoryHighlightsImmersiveFeedActionSheet$actionSheet$3$1$1$1", f = "StoryHighlightsImmersiveActionServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class ImmersiveDeleteAllHighlightLambda extends SuspendLambda implements Function2 {
    // Invoked only on the success path, after the success event is tracked.
    public final Function0<Unit> $callback;
    // Used only on the failure path, to show the error.
    public final Fragment $fragment;
    // The only input that picks the branch: non-null means success, null means failure.
    public final StoryHighlightDeleteResponse $response;
    public final StoryHighlightsImmersiveActionServiceImpl this$0;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ImmersiveDeleteAllHighlightLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ImmersiveDeleteAllHighlightLambda(StoryHighlightDeleteResponse storyHighlightDeleteResponse, StoryHighlightsImmersiveActionServiceImpl storyHighlightsImmersiveActionServiceImpl, Function0<Unit> function0, Fragment fragment, Continuation<? super ImmersiveDeleteAllHighlightLambda> continuation) {
        super(2, continuation);
        this.$response = storyHighlightDeleteResponse;
        this.this$0 = storyHighlightsImmersiveActionServiceImpl;
        this.$callback = function0;
        this.$fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImmersiveDeleteAllHighlightLambda(this.$response, this.this$0, this.$callback, this.$fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        TraceLogger.begin("StoryHighlightsImmersiveActionServiceImpl@27f9.showStoryHighlightsImmersiveFeedActionSheet$actionSheet$3$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        StoryHighlightDeleteResponse storyHighlightDeleteResponse = this.$response;
        // Example: a response whose deleted collection has id "42" yields
        // trackAction("delete_all_highlight", "42", "success") and then the callback.
        if (storyHighlightDeleteResponse != null) {
            StoryHighlightsImmersiveActionServiceImpl storyHighlightsImmersiveActionServiceImpl = this.this$0;
            StoryHighlightCollection deletedCollectionDetail = storyHighlightDeleteResponse.getDeletedCollectionDetail();
            // Missing deleted-collection details still count as success; the id is then tracked as
            // null.
            if (deletedCollectionDetail != null) {
                str = deletedCollectionDetail.getCollectionId();
            } else {
                str = null;
            }
            storyHighlightsImmersiveActionServiceImpl.getClass();
            StoryHighlightsTracker.INSTANCE.getClass();
            StoryHighlightsTracker.trackAction("delete_all_highlight", str, "success");
            this.$callback.invoke();
        } else {
            this.this$0.getClass();
            // On failure the callback is not run; the error is shown before the failure is
            // tracked.
            StoryHighlightsImmersiveActionServiceImpl.showError(this.$fragment);
            this.this$0.getClass();
            StoryHighlightsTracker.INSTANCE.getClass();
            StoryHighlightsTracker.trackAction("delete_all_highlight", null, "fail");
        }
        Unit unit = Unit.INSTANCE;
        // Not reached if tracking or the callback throws.
        TraceLogger.end("StoryHighlightsImmersiveActionServiceImpl@27f9.showStoryHighlightsImmersiveFeedActionSheet$actionSheet$3$1$1$1");
        return unit;
    }
}
