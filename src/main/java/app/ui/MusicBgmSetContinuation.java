/*
 * Coroutine body that applies a single background-music track to a MusicManager through its static
 * setBgm and finishes with Unit. The manager and track are fixed when it is built, create copies
 * them into a new instance for each run, and invoke starts that copy at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

public final class MusicBgmSetContinuation extends SuspendLambda implements Function2 {

    public final MusicManager manager;
    public final MusicTrackParams bgm;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NLEMusicManagerImpl@358d.setBgm$1$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume rethrows here, before setBgm is called.
        ResultUtils.throwOnFailure(obj);
        // Runs on whatever dispatcher the launching code chose; this body adds no thread switch of
        // its own.
        MusicManager.setBgm(this.manager, this.bgm);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("NLEMusicManagerImpl@358d.setBgm$1$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance for the given continuation and runs it at once with Unit, ignoring
        // the receiver argument.
        return ((CoroutineScope) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MusicBgmSetContinuation(MusicManager musicManager, MusicTrackParams musicTrackParams, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.manager = musicManager;
        this.bgm = musicTrackParams;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) new MusicBgmSetContinuation(this.manager, this.bgm, (Continuation) continuation);
    }
}
