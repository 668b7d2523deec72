/*
 * Builds and sends one ai_recommend_music_download event describing a failed music download.
 * Fields captured at construction are copied into EventParams in invokeSuspend, which never
 * suspends and returns Unit. invoke builds a fresh copy through create with the given continuation
 * and runs it, so each launch works on its own instance. Error code, error domain, scenario and
 * the music fields are added only when non-null, while the edit-model fields and type are passed
 * even when null.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@SuspendDebugInfo(c = "com.ss.android.ugc.gamora.editor.lightening.music.MusicDownLoadMonitor$monitorAIRecommendMusicDownloadFailed$1", f = "MusicDownLoadMonitor.kt", l = {}, m = "invokeSuspend")
public final class MonitorAiRecommendMusicDownloadFailedTask extends SuspendBlock implements Function2 {
    // Optional failure detail, written only when non-null.
    public final Integer errorCode;
    public final String errorDomain;
    public final String scenario;
    public final AVMusic music;
    public final VideoPublishEditModel editModel;
    // Sent under the "type" key whether or not it is null.
    public final String type;

    public MonitorAiRecommendMusicDownloadFailedTask(Integer num, String str, String str2, AVMusic aVMusic, VideoPublishEditModel videoPublishEditModel, String str3, CoroutineContinuation<? super MonitorAiRecommendMusicDownloadFailedTask> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.errorCode = num;
        this.errorDomain = str;
        this.scenario = str2;
        this.music = aVMusic;
        this.editModel = videoPublishEditModel;
        this.type = str3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section brackets the whole event build and send.
        TraceSection.begin("MusicDownLoadMonitor@b97d.monitorAIRecommendMusicDownloadFailed$1");
        SuspendState.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        EventParams eventParams = new EventParams();
        VideoPublishEditModel videoPublishEditModel = editModel;
        // With a null edit model, shoot_way, enter_from and creation_id are put as null. The
        // content source and content type come from helpers that receive the same possibly null
        // model.
        eventParams.putString("shoot_way", videoPublishEditModel != null ? videoPublishEditModel.mShootWay : null);
        eventParams.putString("content_source", PublishEditHelper.getContentSourceType(videoPublishEditModel));
        eventParams.putString("content_type", PublishEditHelper.getContentTypeStr(videoPublishEditModel));
        eventParams.putString("enter_from", videoPublishEditModel != null ? videoPublishEditModel.getEnterFrom() : null);
        eventParams.putString("creation_id", videoPublishEditModel != null ? videoPublishEditModel.getCreationId() : null);
        eventParams.putString("type", type);
        // Status is set to 1 on every event built here. Note that putInt takes the value first and
        // the key second.
        eventParams.putInt(1, "status");
        Integer num = errorCode;
        if (num != null) {
            eventParams.putInt(num, "error_code");
        }
        String str = errorDomain;
        if (str != null) {
            eventParams.putString("error_domain", str);
        }
        String str2 = scenario;
        if (str2 != null) {
            eventParams.putString("scenario", str2);
        }
        // music_id needs both the music and its id to be non-null. music_duration needs only the
        // music. music_url needs the music, its play URL model and that model's URI.
        AVMusic aVMusic = music;
        if (aVMusic != null) {
            String musicId = aVMusic.getMusicId();
            if (musicId != null) {
                eventParams.putString("music_id", musicId);
            }
        }
        AVMusic aVMusic2 = music;
        if (aVMusic2 != null) {
            eventParams.putInt(aVMusic2.getDuration(), "music_duration");
        }
        AVMusic aVMusic3 = music;
        if (aVMusic3 != null) {
            UrlModel urlModel = aVMusic3.playUrl;
            if (urlModel != null) {
                String uri = urlModel.getUri();
                if (uri != null) {
                    eventParams.putString("music_url", uri);
                }
            }
        }
        // Sends the collected params map under the event name.
        EventLogger.trackEventAll("ai_recommend_music_download", eventParams.params);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("MusicDownLoadMonitor@b97d.monitorAIRecommendMusicDownloadFailed$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance bound to the continuation and runs it with Unit as the resumed
        // value.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Copies every captured field, so the new instance sends the same event.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new MonitorAiRecommendMusicDownloadFailedTask(errorCode, errorDomain, scenario, music, editModel, type, (CoroutineContinuation) continuation);
    }
}
