package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.theater.social.card.IcAigcCommonMessageCard;
import com.ss.android.ugc.aweme.theater.social.card.TaskInfo;

import java.util.List;

/**
 * Image-load callback for an AIGC message card that reports only view-level failures.
 * onViewLoadFailed gathers the message's local uuid and server id, the card's client task id, the
 * image url, the error message and the time elapsed since startTime, and sends them as one
 * ai_theater_social_video_show event through EventReporter. Every other callback is empty, so
 * successes and non-view failures send nothing.
 */
public final class AigcImageLoadListener implements ImageLoadListener {
    public final AigcCardItem messageHolder;
    public final IcAigcCommonMessageCard card;
    public final String url;
    public final long startTime;

    public AigcImageLoadListener(AigcCardItem messageHolder, IcAigcCommonMessageCard card, String url, long startTime) {
        this.messageHolder = messageHolder;
        this.card = card;
        this.url = url;
        this.startTime = startTime;
    }

    @Override
    public final void onLoadFailed(Uri uri, Throwable th) {
    }

    @Override
    public final void onViewLoadFailed(Uri url, View view, Throwable throwable) {
        // The message is extracted twice, once for its uuid and once for its numeric id, which
        // String.valueOf turns into text.
        String uuid = MessageExtractor.extract(this.messageHolder).getUuid();
        String valueOf = String.valueOf(MessageExtractor.extract(this.messageHolder).getMsgId());
        TaskInfo taskInfo = this.card.taskInfo;
        // A card without taskInfo sends a null local_task_id instead of failing.
        String clientTaskId = taskInfo != null ? taskInfo.clientTaskId : null;
        String imageUrl = this.url;
        // is_success is fixed at 0 because only the failure path reports.
        Integer isSuccess = 0;
        // A null throwable gives a null error_info.
        String errorInfo = throwable != null ? throwable.getMessage() : null;
        // Milliseconds since the startTime passed at construction: started at 1000 and failing at
        // 1350 reports 350.
        Long duration = System.currentTimeMillis() - this.startTime;
        List<ReportInterceptor> interceptors = EventReporter.interceptors;
        EventParamsBuilder params = new EventParamsBuilder();
        params.appendParam("message_id", uuid);
        params.appendParam("server_message_id", valueOf);
        params.appendParam("local_task_id", clientTaskId);
        params.appendParam("url", imageUrl);
        params.appendValue(isSuccess, "is_success");
        params.appendParam("error_info", errorInfo);
        params.appendValue(duration, "duration");
        params.appendInt(1, "is_end");
        // The timestamp is read afresh, so it can be slightly later than the clock reading used
        // for duration.
        params.appendLong(System.currentTimeMillis(), "time_stamp");
        EventReporter.report("ai_theater_social_video_show", params.params);
    }

    @Override
    public final void onViewLoadStarted(Uri uri, View view) {
    }

    @Override
    public final void onViewLoadSucceeded(Uri uri, View view, LoadedImageInfo imageInfo, Animatable animatable) {
    }

    @Override
    public final void onLoadStarted(Uri uri) {
    }

    @Override
    public final void onLoadSucceeded(Uri uri, LoadedImageInfo imageInfo) {
    }
}
