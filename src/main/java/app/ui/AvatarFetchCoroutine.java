/*
 * Coroutine body that asks DMAvatarResManager to refresh user info from the network for avatarUri,
 * then completes with Unit without suspending. invoke builds a fresh copy through create and runs
 * it at once, so each call works on its own instance carrying the same manager and URI.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBlock;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.avatarloader.impl.core.DMAvatarResManager$getAvatar$1", f = "DMAvatarResManager.kt", l = {}, m = "invokeSuspend")
public final class AvatarFetchCoroutine extends SuspendLambda implements Function2 {
    public final DMAvatarResManager manager;
    public final String avatarUri;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DMAvatarResManager@fa0.getAvatar$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure result passed in is rethrown here, before any refresh is attempted.
        ResultUtils.throwOnFailure(obj);
        this.manager.refreshUserInfoFromNet(2, this.avatarUri);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DMAvatarResManager@fa0.getAvatar$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AvatarFetchCoroutine(DMAvatarResManager dMAvatarResManager, String str, Continuation<? super AvatarFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.manager = dMAvatarResManager;
        this.avatarUri = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The incoming obj is discarded; this coroutine keeps no receiver.
        return (Continuation<Unit>) (Continuation) new AvatarFetchCoroutine(this.manager, this.avatarUri, (Continuation) continuation);
    }
}
