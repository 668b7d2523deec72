/*
 * Passes a captured list of Aweme items to a captured callback from inside a two-argument suspend
 * lambda. invoke builds a fresh instance through create, copying the list reference and callback,
 * and runs it with Unit. invokeSuspend rethrows a failed incoming result, invokes the callback
 * with the list within a trace section and returns Unit without suspending.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.story.service.StoryServiceImpl$requestOnThisDayInfoForAlbum$1$1",
        f = "StoryServiceImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class OnThisDayAlbumTask extends SuspendLambda implements Function2 {
    public final List<Aweme> awemes;
    public final Function1<List<? extends Aweme>, Unit> callback;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StoryServiceImpl@9399.requestOnThisDayInfoForAlbum$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The callback receives the same list reference held in the field, so changes it makes to
        // the list are visible to other holders of that reference.
        this.callback.invoke(this.awemes);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StoryServiceImpl@9399.requestOnThisDayInfoForAlbum$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OnThisDayAlbumTask)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Arguments follow the constructor order list, completion, callback; the value argument is
        // not used.
        return (Continuation<Unit>)(Continuation)(new OnThisDayAlbumTask(this.awemes, completion, this.callback));
    }

    // Raw List and Function1 parameters are assigned to the typed fields without any checks.
    public OnThisDayAlbumTask(List awemes, Continuation completion, Function1 callback) {
        super(2, completion);
        this.callback = callback;
        this.awemes = awemes;
    }
}
