/*
 * Coroutine body that resolves the file for an audio path. It reads the creative info from the
 * fragment's edit model and passes it, together with the path and an empty string, to
 * AudioPathUtils.resolve. The resulting AppFile is the coroutine's value. create rebuilds the
 * lambda with the same fragment and path for each launch, and invoke runs that copy with Unit.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.tts.TTSFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.gamora.editorpro.tts.TTSFragment$downloadAudio$1$file$1",
        f = "TTSFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DownloadAudioFileFunction extends SuspendLambda implements Function2 {

    public final TTSFragment fragment;

    public final String path;

    public DownloadAudioFileFunction(TTSFragment fragment, String str, Continuation<? super DownloadAudioFileFunction> continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.path = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadAudioFileFunction(this.fragment, path, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadAudioFileFunction) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTSFragment@e32f.downloadAudio$1$file$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Stops with the failure if the coroutine resumed with one, so no path is resolved in that
        // case.
        ResultKt.throwOnFailure(obj);
        AppFile resolve = AudioPathUtils.resolve(this.fragment.getEditModel18().getCreativeInfo(), path, "");
        TraceLogger.end("TTSFragment@e32f.downloadAudio$1$file$1");
        return resolve;
    }
}
