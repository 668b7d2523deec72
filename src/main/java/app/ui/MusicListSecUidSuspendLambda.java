/*
 * A coroutine body that copies the current special-account user's sec uid into a key-value store
 * when enabled is true and the assem is still active, and stores null when no user is returned. It
 * never suspends. create builds a fresh copy bound to a new continuation, and invoke calls create
 * and then runs invokeSuspend directly. The whole body runs inside one trace section, which is
 * ended before the Unit result is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.assem.list.MusicListComposableAssem;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.music.assem.list.MusicListComposableAssem$MusicListComposable$1$1", f = "MusicListComposableAssem.kt", l = {}, m = "invokeSuspend")
public final class MusicListSecUidSuspendLambda extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public final MusicListComposableAssem assem;

    public MusicListSecUidSuspendLambda(boolean z, MusicListComposableAssem musicListComposableAssem, Continuation<? super MusicListSecUidSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.enabled = z;
        this.assem = musicListComposableAssem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only enabled, assem and the new continuation carry over
        // into the copy.
        return (Continuation<Unit>) (Continuation) new MusicListSecUidSuspendLambda(this.enabled, this.assem, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MusicListSecUidSuspendLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MusicListComposableAssem@c9b0.MusicListComposable$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws if the resumed result is a failure, before anything is written to the store.
        ResultKt.throwOnFailure(result);
        if (this.enabled && this.assem.isActive()) {
            User user = SpecialAccountConfig.getUser();
            // A null user stores a null sec uid instead of leaving the old value in place.
            SpecialAccountKeyValueStore.setSecUid(user != null ? user.getSecUid() : null);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MusicListComposableAssem@c9b0.MusicListComposable$1$1");
        return unit;
    }
}
