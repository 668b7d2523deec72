/*
 * Keeps per-room highlight playback history in a cache sized 20 and decides whether a room's
 * highlight video should play. hasValidHighlight checks the room's highlight config, and
 * recordShown stamps the time the clip was first shown. checkNeedPlay combines these two with a
 * time window and returns a pair of flags: needPlay and canInsert.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import webcast.data.AILivePreviewHighlight;
import webcast.data.AILivePreviewHighlightVideoInfo;

/** 记录精彩切片按 roomId 维度的播放历史 */
public final class HighlightHistoryManager {
    public static int historyCount;
    /**
     * Sized 20; when a room has no entry in the cache, checkNeedPlay treats it as never shown.
     */
    public static final LruCache10<Long, HighlightHistory> historyCache = new LruCache10<>(20);

    /**
     * 根据 [roomId] 获取历史播放状态.
     */
    public static HighlightHistory getHistory(long roomId) {
        // Looks the room up in a snapshot map of the cache and returns null for an unknown room.
        Map<Long, HighlightHistory> map = historyCache.snapshot();
        return map.get(roomId);
    }

    /**
     * 是否有可用的精彩切片（开关开启、URL 有效且未过期）。
     */
    public static boolean hasValidHighlight(Room room) {
        if (room == null) {
            return false;
        }
        AILivePreviewHighlight highlight = room.aiLivePreviewHighlight;
        if (highlight == null) {
            return false;
        }
        if (!highlight.enabled) {
            return false;
        }
        AILivePreviewHighlightVideoInfo videoInfo = highlight.videoInfo;
        String playUrl = videoInfo != null ? videoInfo.url : null;
        if (playUrl == null || playUrl.length() == 0) {
            return false;
        }
        // 检查精彩视频是否过期
        long currentSeconds = System.currentTimeMillis() / 1000L;
        long expireTimestamp = highlight.expireTimestamp;
        return currentSeconds <= expireTimestamp;
    }

    /**
     * 标记为已 Shown.
     */
    public static void recordShown(Room room) {
        if (room == null) {
            return;
        }
        long roomId = room.getId();
        AILivePreviewHighlight highlight = room.aiLivePreviewHighlight;
        if (highlight == null) {
            return;
        }
        HighlightHistory history = getHistory(roomId);
        // The first show of a room creates its history entry and caches it.
        if (history == null) {
            history = new HighlightHistory(roomId);
            historyCache.put(roomId, history);
        }
        // Only the first show is stamped; later calls keep the original time, so the play window
        // does not slide forward.
        if (history.shownAt <= 0L) {
            history.shownAt = System.currentTimeMillis();
        }
    }

    /**
     * 是否需要播放精彩视频
     * 准入规则：
     * 1) 该 roomId 历史未 shown：需要播放
     * 2) 已 shown 且 now - shownAt < (minIntervalMs > 0 ? minIntervalMs : 30s) 且未 dismissed/finished：可继续播放
     * 3) 已 finished/dismissed：不播放
     */
    public static Pair<Boolean, Boolean> checkNeedPlay(long minIntervalMs, Room currentRoom) {
        if (currentRoom == null) {
            return new Pair<>(false, false);
        }

        long roomId = currentRoom.getId();
        boolean hasValidHighlights = hasValidHighlight(currentRoom);
        if (!hasValidHighlights) {
            return new Pair<>(false, false);
        }

        HighlightHistory history = getHistory(roomId);
        if (history == null) {
            // A valid highlight with no history gives (true, false): it should play, but not as a
            // continuation.
            return new Pair<>(true, false);
        }

        // A minIntervalMs of zero or less falls back to 30000 ms.
        long window = minIntervalMs > 0 ? minIntervalMs : 30_000L; // default 30s
        long lastShownAt = history.shownAt;

        boolean needPlay = false;
        boolean canInsert = false;

        // The checks run in order: finished wins over everything, a missing shown time means play
        // even if the clip was dismissed, and dismissed applies only after a show has been
        // recorded.
        if (history.finished) {
            needPlay = false;
        } else if (lastShownAt <= 0) {
            needPlay = true;
        } else if (history.dismissed) {
            needPlay = false;
        } else {
            long now = System.currentTimeMillis();
            // Shown at 10000 with the clock now at 35000 and a 30000 window: the gap of 25000 is
            // below the window, so it plays; at 45000 it would not.
            needPlay = (now - lastShownAt) < window;
        }

        // canInsert is true only when a show already recorded is still inside its window, so a
        // history with no shown time gives needPlay true but canInsert false.
        canInsert = !history.finished && !history.dismissed && lastShownAt > 0 && needPlay;

        Logger26.info("HighLightHistoryManager", "needPlayHighlight: " + history);
        return new Pair<>(needPlay, canInsert);
    }
}
