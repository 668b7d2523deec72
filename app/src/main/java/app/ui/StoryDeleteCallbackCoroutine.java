/*
 * Wraps a no-argument callback in a suspend lambda, so running it calls the callback once and
 * completes with Unit. invoke makes a fresh instance through create, bound to the given
 * continuation, then runs invokeSuspend directly. The body has no suspension point, so the
 * callback runs synchronously inside that call, between two trace marks.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryListViewModel$deleteSelectedStory$1$1$2", f = "StoryGalleryCoverListViewModel.kt", l = {}, m = "invokeSuspend")
public final class StoryDeleteCallbackCoroutine extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    public StoryDeleteCallbackCoroutine(Function0<Unit> callback, Continuation<? super StoryDeleteCallbackCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StoryDeleteCallbackCoroutine storyDeleteCallbackCoroutine = new StoryDeleteCallbackCoroutine(this.callback, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) storyDeleteCallbackCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StoryDeleteCallbackCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryGalleryListViewModel@2caf.deleteSelectedStory$1$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value holds a failure, so the callback is skipped in that case.
        ResultKt.throwOnFailure(obj);
        // Any exception from the callback propagates out, and the closing trace mark is then not
        // written.
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StoryGalleryListViewModel@2caf.deleteSelectedStory$1$1$2");
        return unit;
    }
}
