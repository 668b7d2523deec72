/*
 * Coroutine body that reports a pre-save exposure for the album linked to a video's music. create
 * makes a new instance holding the same VideoItemParams, invoke creates one and immediately runs
 * invokeSuspend with Unit, and invokeSuspend assembles platform, playlist size and video fields
 * into a PreSaveLogData passed to AddToDspServiceProxy.reportPreSave. Nothing in the body
 * suspends, so one call finishes the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.music.model.DspPlatform;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicDiscoveryInfo;
import com.ss.android.ugc.aweme.music.model.PreSaveButtonType;
import com.ss.android.ugc.aweme.music.model.PreSaveLogData;
import com.ss.android.ugc.aweme.music.model.TT2DspAlbumInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.music.addtodsp.feed.button.presave.PresaveExposureEvent$invoke$2", f = "PresaveExposureEvent.kt", l = {}, m = "invokeSuspend")
public final class PresaveExposureEventLogger extends SuspendLambda implements Function2 {
    // Captured video parameters; a null value means no report is sent.
    public final VideoItemParams $videoParams;

    public PresaveExposureEventLogger(VideoItemParams videoItemParams, Continuation<? super PresaveExposureEventLogger> continuation) {
        super(2, (Continuation) continuation);
        this.$videoParams = videoItemParams;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PresaveExposureEventLogger(this.$videoParams, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PresaveExposureEventLogger) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Aweme currentAweme;
        MusicDiscoveryInfo musicDiscoveryInfo;
        TT2DspAlbumInfo albumInfo;
        // The trace section is closed after the reporting block, whether or not a report was made.
        TraceLogger.begin("PresaveExposureEvent@65f4.invoke$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        VideoItemParams videoItemParams = this.$videoParams;
        // Params, Aweme, music discovery info and album info must all be non-null; any missing
        // link skips the report.
        if (videoItemParams != null && (currentAweme = videoItemParams.getAweme()) != null && (musicDiscoveryInfo = currentAweme.getMusicDiscoveryInfo()) != null && (albumInfo = musicDiscoveryInfo.getTt2DspAlbumInfo()) != null) {
            String metaAlbumId = albumInfo.getMetaAlbumId();
            // A null album id is reported as an empty string.
            if (metaAlbumId == null) {
                metaAlbumId = "";
            }
            AddToDspServiceProxy addToDspServiceProxy = AddToDspServiceProxy.INSTANCE;
            // hasPlatform is true whenever the album resolves to a platform other than UNKNOWN,
            // and it fills both Boolean slots of the log data.
            boolean hasPlatform = addToDspServiceProxy.findPlatformForAlbum(albumInfo) != DspPlatform.UNKNOWN;
            DspPlatform platform = addToDspServiceProxy.findPlatformForAlbum(albumInfo);
            Aweme aweme = videoItemParams.getAweme();
            // Counts the entries of the playlist built from the video's music and album, with the
            // last two arguments null.
            int dspPlaylistSize = addToDspServiceProxy.buildDspPlaylist(videoItemParams.getAweme().getMusic(), albumInfo, null, null).size();
            // Every exposure reported here uses the BIG button type's event value.
            String eventValue = PreSaveButtonType.BIG.getEventValue();
            Music music = aweme != null ? aweme.getMusic() : null;
            String aid = aweme != null ? aweme.getAid() : null;
            // The aweme type is reported as its decimal string, e.g. 0 becomes "0".
            String awemeType = aweme != null ? Integer.valueOf(aweme.getAwemeType()).toString() : null;
            addToDspServiceProxy.reportPreSave(new PreSaveLogData(platform, videoItemParams.mEventType, videoItemParams.mEventType, aweme, music, aid, awemeType, null,
                    metaAlbumId, hasPlatform, hasPlatform, dspPlaylistSize, null,
                    eventValue));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PresaveExposureEvent@65f4.invoke$2");
        return unit;
    }
}
