/*
 * Coroutine body that reads audio file metadata for one background-music track through VEUtils and
 * returns it as the coroutine result. create binds the track to a new instance per run, and invoke
 * starts it straight away.
 */
package app.ui;

import com.ss.android.vesdk.VEUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

public final class AudioFileInfoLoader extends SuspendLambda implements Function2 {

    public final MusicTrackParams bgm;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NLEMusicManagerImpl@358d.setBgms$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, so the file is never read after an
        // error.
        ResultUtils.throwOnFailure(obj);
        String str = this.bgm.path;
        // A track with no path gives a null result instead of calling VEUtils.
        VEUtils.VEAudioFileInfo audioFileInfo = str != null ? VEUtils.getAudioFileInfo(str) : null;
        TraceLogger.end("NLEMusicManagerImpl@358d.setBgms$1$1$1");
        return audioFileInfo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body at once with
        // Unit as the resume value.
        return ((CoroutineScope) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AudioFileInfoLoader(MusicTrackParams musicTrackParams, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.bgm = musicTrackParams;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies only the track reference; the receiver argument is ignored because the body never
        // uses it.
        return (Continuation) new AudioFileInfoLoader(this.bgm, (Continuation) continuation);
    }
}
