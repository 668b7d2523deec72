/*
 * Fetches a music detail as a Callable and logs a one-line summary of the result. call() queries
 * the API with the stored priority, request type and parameters plus the shared MusicDetailCache
 * request scene. It then logs the music name, id, status, availability and impression log id, and
 * returns the detail, or null when the query failed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.music.api.MusicDetailApi;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicDetail;

import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class MusicDetailPreloadTask<V> implements Callable {
    public final int priority;
    public final int requestType;
    public final TreeMap<String, String> params;

    /**
     * Priority is always 0. The params map is stored by reference, so changes the caller makes
     * before call() runs reach the query.
     */
    public MusicDetailPreloadTask(int requestType, TreeMap<String, String> params) {
        this.priority = 0;
        this.requestType = requestType;
        this.params = params;
    }

    @Override
    public final Object call() {
        // The begin and end trace markers bracket the whole call. Because query exceptions are
        // caught, the end marker is still reached after a failed query.
        TraceLogger.begin("MDPPreloadHelper@3678.executeMusicDetailPreload$1");
        int priority = this.priority;
        int requestType = this.requestType;
        TreeMap<String, String> params = this.params;

        String logId = null;
        MusicDetail detail = null;
        // Any exception from the query is swallowed and leaves detail null. The call then logs
        // null for every field and returns null instead of throwing.
        try {
            detail = MusicDetailApi.queryMusicDetail(priority, requestType, MusicDetailCache.requestScene, params);
        } catch (Exception ignored) {

        }

        ListLogTag tag = ListLogTag.MUSIC_DETAIL;

        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("request_music_detail-->musicName:");

        String musicName = null;
        Music music = detail != null ? detail.music : null;
        if (music != null) {
            musicName = music.getMusicName();
        }
        builder.append(musicName);

        builder.append(" music_id:");
        // Each field is read only when both detail and detail.music exist. A missing part appends
        // the text null, for example " music_id:null".
        String id = null;
        if (detail != null && detail.music != null) {
            id = detail.music.getIdStr();
        }
        builder.append(id);

        builder.append(" music_status:");

        Integer status = null;
        if (detail != null && detail.music != null) {
            status = detail.music.getMusicStatus();
        }
        builder.append(status);

        builder.append(" available:");
        Boolean available = null;
        if (detail != null && detail.music != null) {
            available = detail.music.available();
        }
        builder.append(available);

        // The log id comes from the detail's logPb and does not need music, so it can be present
        // even when the music fields are null.
        builder.append(" logId:");
        if (detail != null) {
            LogPbBean logPb = detail.logPb;
            if (logPb != null) {
                logId = logPb.getImprId();
            }
        }
        builder.append(logId);

        ToolsLog.info(tag, StringBuilderUtils.release(builder));
        TraceLogger.end("MDPPreloadHelper@3678.executeMusicDetailPreload$1");
        return detail;
    }

}
