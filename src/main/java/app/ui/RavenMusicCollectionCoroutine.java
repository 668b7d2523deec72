/*
 * Coroutine body that hands a fragment's cards to a view cache for pre-layout. When it runs, it
 * reads the card list from the fragment's lazy holder and passes it, together with a new
 * MusicRavenInitTask, to the cache's preLayoutConfigs. create rebuilds the body with the same
 * cache and fragment, and invoke creates one and runs it with Unit. The body never suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.music.raven.RavenMusicCollectionFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.favorites.business.music.raven.RavenMusicCollectionFragment$buildSparkMultiViewManager$1$8$1", f = "RavenMusicCollectionFragment.kt", l = {}, m = "invokeSuspend")
public final class RavenMusicCollectionCoroutine extends SuspendLambda implements Function2 {
    public final LynxKitViewCache viewCache;
    public final RavenMusicCollectionFragment fragment;

    public RavenMusicCollectionCoroutine(LynxKitViewCache lynxKitViewCache, RavenMusicCollectionFragment ravenMusicCollectionFragment, Continuation<? super RavenMusicCollectionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewCache = lynxKitViewCache;
        this.fragment = ravenMusicCollectionFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RavenMusicCollectionCoroutine(this.viewCache, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((RavenMusicCollectionCoroutine) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("RavenMusicCollectionFragment@cb52.buildSparkMultiViewManager$1$8$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown before the cache is touched.
        ResultUtils.throwOnFailure(result);
        // Reading the lazy value here creates the card list on first access, and it is then cast
        // to List without a check.
        this.viewCache.preLayoutConfigs((List) this.fragment.cardsLazy.getValue(), new MusicRavenInitTask());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RavenMusicCollectionFragment@cb52.buildSparkMultiViewManager$1$8$1");
        return unit;
    }
}
