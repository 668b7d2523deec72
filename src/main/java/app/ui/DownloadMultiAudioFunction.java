/*
 * Coroutine body that finishes a multi-track audio download for the fragment. It clears the
 * fragment's textChanged and isDownloading flags. It then hands the slots, the slot count, the
 * track info list, the exception handler and three strings to applyToAllTracks. create copies all
 * seven captured values into a new instance for each run, and invoke runs that copy with Unit.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.gamora.editorpro.tts.TTSFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;

@DebugMetadata(
        c = "com.ss.android.ugc.gamora.editorpro.tts.TTSFragment$downloadMultiAudio$1",
        f = "TTSFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DownloadMultiAudioFunction extends SuspendLambda implements Function2 {

    public final TTSFragment fragment;

    public final ArrayList<NLETrackSlot> slots;

    public final ArrayList<TrackAudioInfo> tracks;

    public final CoroutineExceptionHandler handler;

    // Passed unchanged, in this order, as the last three arguments of applyToAllTracks.
    public final String first;
    public final String second;
    public final String third;

    public DownloadMultiAudioFunction(TTSFragment tTSFragment, ArrayList<NLETrackSlot> arrayList, ArrayList<TrackAudioInfo> arrayList2, CoroutineExceptionHandler coroutineExceptionHandler, String str, String str2, String str3, Continuation<? super DownloadMultiAudioFunction> continuation) {
        super(2, continuation);
        this.fragment = tTSFragment;
        this.slots = arrayList;
        this.tracks = arrayList2;
        this.handler = coroutineExceptionHandler;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadMultiAudioFunction(this.fragment, slots, tracks, handler, first, second, third, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadMultiAudioFunction) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTSFragment@e32f.downloadMultiAudio$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        TTSFragment tTSFragment = this.fragment;
        // Both flags are reset before the per-track work, so they are already false even if
        // applyToAllTracks throws.
        tTSFragment.textChanged = false;
        tTSFragment.isDownloading = false;
        // The count is taken from slots only; nothing here checks that slots and tracks have the
        // same length.
        int size = this.slots.size();
        this.fragment.applyToAllTracks(this.slots, size, this.tracks, this.handler, this.first, this.second, this.third);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TTSFragment@e32f.downloadMultiAudio$1");
        return unit;
    }
}
