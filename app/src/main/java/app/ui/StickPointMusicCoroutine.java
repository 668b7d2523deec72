/*
 * Computes a string by calling a provider and stores it in a shared Ref.ObjectRef box, inside a
 * non-suspending Kotlin suspend lambda. The caller keeps the same box and reads element after the
 * coroutine finishes. create passes that box and the provider on to each new instance, so every
 * copy writes to one shared slot.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.music.MusicServiceImpl$getStickPointMusicList$musicList$1", f = "MusicServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class StickPointMusicCoroutine extends SuspendLambda implements Function2 {
    public final Ref.ObjectRef<String> musicList;
    public final Function0<String> musicProvider;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MusicServiceImpl@8f3.getStickPointMusicList$musicList$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Overwrites any earlier value in the box; whatever the provider returns, null included,
        // is stored as is.
        this.musicList.element = this.musicProvider.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MusicServiceImpl@8f3.getStickPointMusicList$musicList$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StickPointMusicCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // valueBox becomes the musicList field and serves as the output, not as an input.
    public StickPointMusicCoroutine(Ref.ObjectRef<String> valueBox, Function0<String> musicProvider, Continuation<? super StickPointMusicCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.musicList = valueBox;
        this.musicProvider = musicProvider;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StickPointMusicCoroutine(this.musicList, this.musicProvider, (Continuation) continuation);
    }
}
