/*
 * A coroutine body that hands a list of local music models to the audio info service for checking.
 * When it runs, it fetches the service and calls audioLegal with the captured context and list, a
 * legal callback wrapping the list, and an info callback wrapping the listener. It never suspends
 * and returns Unit at once. Results therefore reach the caller only through the two callbacks, not
 * through the return value.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.choosemusic.localmusic.LocalMusicProvider$Companion$scanLocalMusicTask$1$2", f = "LocalMusicProvider.kt", l = {}, m = "invokeSuspend")
public final class LocalMusicScanCoroutine extends SuspendLambda implements Function2 {

    public final ArrayList<MusicModel> musicList;

    public final Context context;

    public final LocalMusicScanListener listener;

    public LocalMusicScanCoroutine(final Context context, final ArrayList<MusicModel> musicList,
                                   final LocalMusicScanListener listener, final Continuation<? super LocalMusicScanCoroutine> coroutine) {
        // Arity 2 matches the two-argument invoke required by Function2.
        super(2, (Continuation) coroutine);
        this.context = context;
        this.musicList = musicList;
        this.listener = listener;
    }

    @Override
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        // Ignores obj and builds a fresh instance with the same captured context, list and
        // listener, bound to the new continuation, so each run has its own continuation.
        return (Continuation<Unit>)(Continuation)(new LocalMusicScanCoroutine(context, musicList, listener, (Continuation)continuation));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates a bound copy and runs its body at once with Unit as the incoming result.
        return ((BaseContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("LocalMusicProvider$Companion@897a.scanLocalMusicTask$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the incoming result holds a failure, so a failed resumption never starts the
        // scan.
        ResultUtils.throwOnFailure(o);
        IAVInfoService service = ServiceManager.get().getService(IExternalService.class).abilityService().infoService();
        Context context = this.context;
        ArrayList<MusicModel> list = this.musicList;
        // The same list object goes both to the service and to the legal callback.
        service.audioLegal(context, list, new LocalMusicLegalCallback(list),
                (IAVInfoService.IGetInfoCallback) new LocalMusicInfoCallback(listener));
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("LocalMusicProvider$Companion@897a.scanLocalMusicTask$1$2");
        return unit;
    }
}
