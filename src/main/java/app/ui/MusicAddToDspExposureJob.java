/*
 * Runs the work for a music add-to-platform exposure as a coroutine body that never suspends. It
 * finishes the exposure log for the video item and refreshes the platform binding when the music's
 * platform is UNKNOWN. It then binds a token keyed by the matched song id and the video id,
 * passing the stored callback to both calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.music.model.DspPlatform;
import com.ss.android.ugc.aweme.music.model.MatchedSoundInfo;
import com.ss.android.ugc.aweme.music.model.Music;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.music.addtodsp.feed.button.MusicAddToDspExposureEvent$invoke$2", f = "MusicAddToDspExposureEvent.kt", l = {}, m = "invokeSuspend")
public final class MusicAddToDspExposureJob extends SuspendLambda implements Function2 {

    public final VideoItemParams params;
    public final AddToDspCallback callback;

    public MusicAddToDspExposureJob(VideoItemParams params, AddToDspCallback callback, Continuation<? super MusicAddToDspExposureJob> continuation) {
        // Arity 2 matches invoke(scope, completion).
        super(2, (Continuation)continuation);
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh copy that carries the same params and callback, so one instance
        // is never resumed twice.
        return (Continuation<Unit>) (Continuation)new MusicAddToDspExposureJob(this.params, this.callback, (Continuation)completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the new copy right away with Unit as the initial result.
        return ((MusicAddToDspExposureJob) (Object) this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MusicAddToDspExposureEvent@7ffc.invoke$2");
        // The suspended marker is read but not used; the body has no suspension points.
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the incoming result holds a failure, before any logging or binding happens.
        ResultUtils.throwOnFailure(result);
        DspLogFinisher.finish(this.params, true, false);
        AddToDspServiceProxy proxy = AddToDspServiceProxy.INSTANCE;
        DspPlatform platform = proxy.getPlatformForMusic(this.params.getAweme().getMusic());
        if (platform == DspPlatform.UNKNOWN) {
            String aid = this.params.getAweme().getAid();
            // A missing video id is sent as an empty string rather than null.
            if (aid == null) aid = "";
            proxy.updateDspBinding(this.callback, aid, AwemeBizExtKt.getDisableMusicDspFreqCtrl(this.params.getAweme()));
        }
        Music music = this.params.getAweme().getMusic();
        String matchedId = null;
        // matchedId stays null when the video has no music or the music has no matched song info,
        // and bindDspToken is still called with it.
        MatchedSoundInfo matched = music == null ? null : music.getMatchedSongInfo();
        if (matched != null) matchedId = matched.getId();
        String awemeAid = this.params.getAweme().getAid();
        proxy.bindDspToken(matchedId, awemeAid != null? awemeAid : "", this.callback);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MusicAddToDspExposureEvent@7ffc.invoke$2");
        return unit;
    }
}
