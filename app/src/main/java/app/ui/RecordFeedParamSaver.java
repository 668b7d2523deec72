/*
 * Runnable that writes one video id into a key-value repository under a fixed key, with trace
 * begin and end markers around the write.
 */
package app.ui;

import com.bytedance.keva.KevaImpl;

public final class RecordFeedParamSaver implements Runnable {
    public final String videoId;
    public RecordFeedParamSaver(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public final void run() {
        String id = videoId;
        TraceLogger.begin("StartRecordFeedParam@26e5.setVideoId$1L");
        // Each run overwrites whatever id was stored under this key before.
        KevaImpl.getRepo("start_record_feed_param", 1).storeString("video_id", id);
        TraceLogger.end("StartRecordFeedParam@26e5.setVideoId$1L");
    }
}
