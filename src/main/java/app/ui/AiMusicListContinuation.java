/*
 * Completes an AI music recommendation request task. It turns the fetched MusicList into a
 * SuggestMusicList for the music panel and reports the request's timing to AiMusicMonitor. The
 * constructor captures the scene tag, zip scenario, start time, request parameters and
 * frame-upload wait time. then() reads the finished task: if the task did not succeed it reports a
 * failure and returns null, otherwise it copies the list fields and reports success. Every elapsed
 * time is measured from startTime to the moment then() runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam;
import com.ss.android.ugc.aweme.music.model.MusicList;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList;

import java.util.List;

import kotlin.Pair;

public final class AiMusicListContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {

    /**
     * Milliseconds spent waiting for frame upload; the monitor writes it as is and subtracts it
     * from the total cost when the total is larger.
     */
    public final long waitFrameUploadDuration;
    public final IMusicRequestParam param;
    /**
     * Wall-clock start in milliseconds; each report sends System.currentTimeMillis() minus this
     * value.
     */
    public final long startTime;
    public final int zipScenario;
    public final String sceneTag;

    public AiMusicListContinuation(String str, int i, long j, IMusicRequestParam iMusicRequestParam, long j2) {
        this.sceneTag = str;
        this.zipScenario = i;
        this.startTime = j;
        this.param = iMusicRequestParam;
        this.waitFrameUploadDuration = j2;
    }

    @Override
    public final Object then(TaskExecutor9 taskExecutor) {
        String message;
        TraceLogger.begin("AIChooseMusicManager@73c4.getAIPanelMusicList$1$1$2");
        MusicList musicList = (MusicList) taskExecutor.getResult();
        // A cancelled task, a faulted task, a task that is not successful and a null result all
        // count as failure.
        if (taskExecutor.isCancelled() || taskExecutor.isFaulted() || !taskExecutor.isSuccessful() || musicList == null) {
            AiMusicMonitor monitor = AiMusicMonitor.INSTANCE;
            Throwable error = taskExecutor.getError();
            String messageStr = error != null ? error.getMessage() : null;
            // The same task result is read again as a BaseResponse to get a status code; a null
            // result sends no error code.
            BaseResponse baseResponse = (BaseResponse) taskExecutor.getResult();
            Integer statusCode = baseResponse != null ? Integer.valueOf(baseResponse.status_code) : null;
            monitor.getClass();
            AiMusicMonitor.reportRequestFailure(messageStr, statusCode, 0, this.sceneTag, Integer.valueOf(this.zipScenario), System.currentTimeMillis() - this.startTime, this.param,
                    null, false, Long.valueOf(this.waitFrameUploadDuration), null);
            AuthConfigFacade.markAuthorized(Boolean.TRUE);
            // The trace is ended on this early return as well as at the bottom, so begin and end
            // stay paired on both paths.
            TraceLogger.end("AIChooseMusicManager@73c4.getAIPanelMusicList$1$1$2");
            return null;
        }
        SuggestMusicList suggestMusicList = new SuggestMusicList();
        suggestMusicList.musicType = musicList.mMusicType;
        suggestMusicList.fromRecommend = musicList.fromRecommend;
        suggestMusicList.logPb = musicList.logPb;
        // The music entries are built from the raw items, the smart-extend data, the extra data
        // and the fromRecommend flag; the other fields are copied directly.
        suggestMusicList.musicList = MusicModelConverter2.convertMusicList(musicList.items, musicList.smartExtendMusicDataList, musicList.extra, musicList.fromRecommend);
        suggestMusicList.cursor = musicList.getCursor();
        suggestMusicList.hasMore = musicList.isHasMore();
        // With the flag on, the creation id and elapsed time are stored in PreEmbTaskManager and
        // the full recommend event is sent; with it off, only a photo-to-video event with the
        // converted list size is logged.
        if (BooleanFlagGH.isFlagEnabled()) {
            long currentTimeMillis = System.currentTimeMillis() - this.startTime;
            IMusicRequestParam iMusicRequestParam = this.param;
            // A null param or a null creation id leaves message null, so String.valueOf stores the
            // text "null" as the pair key.
            if (iMusicRequestParam == null || (message = iMusicRequestParam.getCreationId()) == null) {
                message = null;
            }
            PreEmbTaskManager.INSTANCE.getClass();
            PreEmbTaskManager.lastZipUrl = new Pair<>(String.valueOf(message), currentTimeMillis);
            // Both pairs are keyed by the same creation id; this success path records 1 as the
            // intersection result.
            PreEmbTaskManager.lastIntersectionResult = new Pair<>(String.valueOf(message), 1);
            AiMusicMonitor monitor = AiMusicMonitor.INSTANCE;
            Integer num = musicList.mMusicType;
            monitor.getClass();
            // Sent with 0 as the assets count, no music id, no understanding key and an empty log
            // id, so the event has no log_id field.
            AiMusicMonitor.reportRecommendRequestWithLog(currentTimeMillis, 0, num, false, this.sceneTag, Integer.valueOf(this.zipScenario), this.param, musicList.extraParams, null, false,
                    Long.valueOf(this.waitFrameUploadDuration), null, "");
        } else {
            AiMusicMonitor monitor2 = AiMusicMonitor.INSTANCE;
            long currentTimeMillis2 = System.currentTimeMillis() - this.startTime;
            List<MusicModel> list = suggestMusicList.musicList;
            // A null converted list sends no asset count; otherwise the list size is sent.
            Integer numValueOf = list != null ? list.size() : null;
            Integer num2 = musicList.mMusicType;
            monitor2.getClass();
            AiMusicMonitor.reportPhotoToVideoRequest(currentTimeMillis2, numValueOf, num2);
        }
        TraceLogger.end("AIChooseMusicManager@73c4.getAIPanelMusicList$1$1$2");
        return suggestMusicList;
    }
}
