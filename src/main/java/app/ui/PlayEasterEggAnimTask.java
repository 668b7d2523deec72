/*
 * Coroutine body that plays an easter-egg animation for captured info. It checks that the info's
 * text is non-null and non-empty. It then passes the whole info to the callback registered in
 * EasterEggCacheHolder. invoke makes a new instance through create that carries the same info, and
 * runs invokeSuspend with Unit. The body never suspends. It rethrows a failed incoming result and
 * otherwise returns Unit, even when nothing plays.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.components.easteregg.model.TakoEasterEggConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.components.easteregg.TakoEasterEggHelper$playEasterEggAnim$1", f = "TakoEasterEggHelper.kt", l = {}, m = "invokeSuspend")
public final class PlayEasterEggAnimTask extends SuspendLambda implements Function2 {

    // The animation request. Its text decides whether anything plays, and the callback receives
    // the whole object.
    public final EasterEggAnimInfo easterEgg;

    public PlayEasterEggAnimTask(EasterEggAnimInfo info, Continuation<? super PlayEasterEggAnimTask> continuation) {
        easterEgg = info;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The captured info is reused, so each run plays the same request.
        return (Continuation<Unit>) (Continuation) new PlayEasterEggAnimTask(easterEgg, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoEasterEggHelper@9d6e.playEasterEggAnim$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        List<TakoEasterEggConfig> list = EasterEggCacheHolder.configs;
        String str = easterEgg.text;
        if (str != null) {
            // Null text and empty text both skip playback. For example, text "" leads straight to
            // the Unit return.
            if (!(str.length() == 0)) {
                EasterEggAnimCallback s = EasterEggCacheHolder.animCallback;
                // When no callback is registered, the request is dropped silently.
                if (s != null) {
                    s.playAnimation(easterEgg);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoEasterEggHelper@9d6e.playEasterEggAnim$1");
        return unit;
    }
}
