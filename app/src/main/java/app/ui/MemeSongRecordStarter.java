/*
 * Coroutine body that opens the recording screen with a chosen song already selected. It captures
 * a service, an activity, a local music path and a music model. When run, it gets the record
 * service from the service's UI service and builds a RecordConfig tagged as a single-song shoot
 * coming from meme song creation. It then starts recording on the activity. It never suspends, so
 * one call to invoke does all the work and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.external.ui.IRecordService;
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import androidx.fragment.app.FragmentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.music.v2.assem.MusicCreateSongAssem$createMemeSong$1$onLoad$1$1$2", f = "MusicCreateSongAssem.kt", l = {}, m = "invokeSuspend")
public final class MemeSongRecordStarter extends SuspendLambda implements Function2 {
    public final AsyncAVService $service;
    public final FragmentActivity $viewActivity;
    public final MusicModel $music;
    public final String $musicPath;

    // Arguments come in the order service, activity, path, music, which differs from the field
    // order; create must pass them in this same order.
    public MemeSongRecordStarter(AsyncAVService service, FragmentActivity viewActivity, String musicPath, MusicModel music, Continuation<? super MemeSongRecordStarter> continuation) {
        super(2, (Continuation) continuation);
        this.$service = service;
        this.$viewActivity = viewActivity;
        this.$musicPath = musicPath;
        this.$music = music;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MemeSongRecordStarter(
                this.$service, this.$viewActivity, this.$musicPath, this.$music, (Continuation)
                        continuation);
    }

    // Each run builds a fresh copy through create, so the captured values are reused while no step
    // state is shared between runs.
    @Override
    public final Object invoke(
            Object coroutineScope,
            Object continuation) {
        return ((MemeSongRecordStarter)
                        this.create(coroutineScope, (Continuation)
                                continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MusicCreateSongAssem@25ef.createMemeSong$1$onLoad$1$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any config is built or the
        // record screen is opened.
        ResultKt.throwOnFailure(result);
        IRecordService recordService = this.$service
                .uiService()
                .recordService();
        RecordConfig.Builder builder = new RecordConfig.Builder();
        builder.shootWay("single_song");
        builder.enterFrom("single_song");
        builder.musicOrigin("create_or_edit_meme_song");
        // Marks the track as already downloaded; nothing here fetches the file, so musicPath
        // should already point at it.
        builder.musicDownloadComplete(true);
        builder.musicPath(this.$musicPath);
        builder.musicModel(this.$music);
        RecordConfig config = builder.build();
        recordService.startRecord(this.$viewActivity, config);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MusicCreateSongAssem@25ef.createMemeSong$1$onLoad$1$1$2");
        return unit;
    }
}
