/*
 * Suspend lambda run after a main page tab switch. When a tab fragment is present it asks the
 * casting playback control service to sync playback state. Trace markers bracket the body, and
 * invoke runs a fresh copy at once through create and invokeSuspend.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.casting.api.IPlaybackControlService;
import com.ss.android.ugc.aweme.main.MainPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

/**
 * Names the Kotlin class, file and method that coroutine debug info reports for this lambda.
 */
@CoroutineDebugMetadata(
    c = "com.ss.android.ugc.aweme.main.MainPageFragment$onTabSwitched$1$1", 
    f = "MainPageFragment.kt", 
    l = {}, 
    m = "invokeSuspend"
)
public final class MainPageTabSwitchJob extends SuspendLambdaBase implements Function2 {
    public final MainPageFragment fragmentHost;
    public final Fragment tabFragment;

    public MainPageTabSwitchJob(MainPageFragment fragment, Fragment fragment2, CoroutineContinuation<? super MainPageTabSwitchJob> ks) {
        this.fragmentHost = fragment;
        this.tabFragment = fragment2;
        super(2, (CoroutineContinuation) ks);
    }

    // The new instance carries the same host and tab fragment; the first argument is ignored.
    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> ks) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new MainPageTabSwitchJob(this.fragmentHost, this.tabFragment, (CoroutineContinuation) ks);
    }

    // Runs the body straight away with Unit, since it contains no suspension point.
    @Override
    public final Object invoke(Object obj, Object ks) {
        return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) ks)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MainPageFragment@c096.onTabSwitched$1$1");
        SuspendMarkers.getCoroutineSuspended();
        // A failed incoming result is rethrown before any playback work.
        ResultUtils.throwOnFailure(obj);
        Fragment tab = this.tabFragment;
        // A null tab fragment skips the sync entirely; every non-null tab triggers it, whatever
        // its type.
        if (tab != null) {
            IPlaybackControlService service = CastingServiceProvider.INSTANCE.getPlaybackControlService();
            boolean isPlaybackTab = tab instanceof PlaybackTab;
            service.syncPlaybackState();
        }
        Unit result2 = Unit.INSTANCE;
        TraceLogger.end("MainPageFragment@c096.onTabSwitched$1$1");
        return result2;
    }
}
