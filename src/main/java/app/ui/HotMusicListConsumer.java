/*
 * Handles a hot music list response. On success, the returned music ids are added to a shared
 * cache and a success report is sent. Otherwise, a failure report carries the status code and
 * message.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.api.HotMusicListResp;
import com.ss.android.ugc.aweme.feed.assem.music.RequestHotMusicListTask;

public final class HotMusicListConsumer<T> implements Consumer2 {
    public final RequestHotMusicListTask task;
    public final long timestamp;

    public HotMusicListConsumer(RequestHotMusicListTask task, long timestamp) {
        this.task = task;
        this.timestamp = timestamp;
    }

    public final void accept(Object result) {
        TraceLogger.begin("RequestHotMusicListTask@1720.run$1");

        HotMusicListResp response = (HotMusicListResp) result;
        // A status of 0 with an empty id list still takes the failure branch. It reports code 1
        // with a count of 0 and a status of 0.
        if (response.statusCode == 0 && !response.musicId.isEmpty()) {
            MusicDownloadTracker.cachedMusicIds.addAll(response.musicId);
            RequestHotMusicListTask.reportResult(0, response.musicId.size(), 0, "", this.timestamp);
        } else {
            RequestHotMusicListTask.reportResult(1, response.musicId.size(), response.statusCode, response.message, this.timestamp);
        }

        TraceLogger.end("RequestHotMusicListTask@1720.run$1");
    }
}
