/*
 * Coroutine body that passes a whole list of background-music tracks to a MusicManager through its
 * static setBgms and completes with Unit. The manager and list are captured at construction,
 * create copies them into a new instance per run, and invoke executes that instance immediately.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

public final class MusicBgmsSetContinuation extends SuspendLambda implements Function2 {

    public final MusicManager manager;
    public final List<MusicTrackParams> bgms;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NLEMusicManagerImpl@358d.setBgms$1$2");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed resume value, so setBgms is skipped after an error.
        ResultUtils.throwOnFailure(obj);
        // The list reference is passed through as stored, so later changes to that list by its
        // owner are visible to setBgms.
        MusicManager.setBgms(this.manager, this.bgms);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("NLEMusicManagerImpl@358d.setBgms$1$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance bound to the continuation and runs it at once with Unit; the
        // receiver argument is not kept.
        return ((CoroutineScope) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MusicBgmsSetContinuation(MusicManager musicManager, List<MusicTrackParams> list, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.manager = musicManager;
        this.bgms = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) new MusicBgmsSetContinuation(this.manager, this.bgms, (Continuation) continuation);
    }
}
