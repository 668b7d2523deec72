/*
 * Reports a nickname_show event for a feed video as a runnable task. run wraps report in a trace
 * section. report builds parameters for entry source, cache flag, a status computed from the video
 * and params, ad flag, video id and impression id. It then writes them to a log line and sends the
 * event.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.Map;

public final class NicknameShowEventTask implements Runnable {
    public final String enterFrom;
    /**
     * Sent unchanged as the cache parameter.
     */
    public final int cacheFlag;
    public final Aweme aweme;
    public final boolean needsFullCheck;
    public final VideoItemParams videoParams;

    @Override
    public final void run() {
        TraceSection.begin("FeedFiledMobForServerUtil@c896.mobNickNameShow$$inlined$postMobEvent$1");
        try {
            report();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("FeedFiledMobForServerUtil@c896.mobNickNameShow$$inlined$postMobEvent$1");
    }

    public final void report() {
        try {
            EventParams3 params = new EventParams3();
            String from = enterFrom;
            params.putSanitized("enter_from", from);
            // putInt takes the value first and the key second, the reverse of putSanitized.
            params.putInt(cacheFlag, "cache");
            Aweme scene = aweme;
            boolean fullCheck = needsFullCheck;
            VideoItemParams aid = videoParams;
            int status = MusicCoverReporter.getStatus(scene, fullCheck, aid);
            params.putInt(status, "status");
            boolean isAd = scene.isAd();
            // is_ad is sent as 1 for ads and 0 otherwise.
            params.putInt(isAd ? 1 : 0, "is_ad");
            params.putSanitized("aid", scene.getAid());
            LogPbBean imprId = scene.getLogPbBean();
            // A missing log pb bean yields a null log_id.
            String id = imprId != null ? imprId.getImprId() : null;
            params.putSanitized("log_id", id);

            Map logInfo = params.params;
            LiveLogger3 impressionId = LiveLogger3.INSTANCE;
            String label = "FeedFiledMobForServerUtil";
            String tag = "common_feed";
            StringBuilder body = StringBuilderUtils.newStringBuilder();
            body.append("nickname_show");
            body.append("=");
            body.append((Object) logInfo);
            // The log message is nickname_show= followed by the parameter map's string form,
            // logged under the common_feed tag.
            String logPriority = StringBuilderUtils.build(body);
            impressionId.log(tag, label, logPriority);
            EventLogger13.trackEventAll("nickname_show", logInfo);
        } catch (Throwable e) {
            // Reporting failures are ignored
        }
    }

    public NicknameShowEventTask(String enterFrom, int cacheFlag, Aweme aweme, boolean needsFullCheck, VideoItemParams videoParams) {
        this.enterFrom = enterFrom;
        this.cacheFlag = cacheFlag;
        this.aweme = aweme;
        this.needsFullCheck = needsFullCheck;
        this.videoParams = videoParams;
    }
}
