/*
 * Records which videos were played and how long they were watched. addHistory sets lastVideoId
 * under the write lock and stamps the id in an insertion-ordered map capped by maxHistoryCount. It
 * then hands the save to the executor and restarts a 2000 ms main-thread timer that runs
 * AddHistoryTask. saveWatchDuration stores the player's watch duration under the id while the
 * config is enabled and, once lastVideoId is set, only if u.LJIJ accepts the id against it. Both
 * methods return early on an empty id or a null manager.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.video.experiment.TTPlayerViewedVideoHistory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.text.u;

public final class PlaybackHistoryManager {
    public static final Keva historyRepo = Keva.getRepo("vod_playback_history");
    public static String lastVideoId = null;
    public static final Keva watchDurationRepo = Keva.getRepo("vod_playback_watch_duration");
    /**
     * Putting an id that is already present updates its time but keeps its original place, because
     * LinkedHashMap keeps insertion order, so a replayed video stays first in line for eviction.
     */
    public static final Map<String, Long> recentVideos = new LinkedHashMap<>();
    public static final ReentrantReadWriteLock historyLock = new ReentrantReadWriteLock();
    public static final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());
    public static boolean enabled = false;


    public static void addHistory(PlayerManager playerManager, String str) {
        if (str == null || str.length() == 0) return;
        if (playerManager == null) return;

        DeferredValue2 deferredValue =TTPlayerViewedVideoHistory.configValue;
        TTPlayerViewedVideoHistory.PlaybackHistoryConfig config = (TTPlayerViewedVideoHistory.PlaybackHistoryConfig) deferredValue.getValue();

        if (config == null || !config.enableHistory) return;

        long currentTimeMillis = System.currentTimeMillis();
        ValueBox valuebox = new ValueBox<>();

        ReentrantReadWriteLock lock = PlaybackHistoryManager.historyLock;
        lock.writeLock().lock();
        PlaybackHistoryManager.lastVideoId = str;
        recentVideos.put(str, Long.valueOf(currentTimeMillis));

        int size = recentVideos.size();
        TTPlayerViewedVideoHistory.PlaybackHistoryConfig config2 = (TTPlayerViewedVideoHistory.PlaybackHistoryConfig) deferredValue.getValue();

        int maxCount = (config2 == null) ? 100 : config2.maxHistoryCount;
        boolean needEvict = (size > maxCount);

        // Drop the oldest entry once the configured limit is exceeded
        if (needEvict) {
            // Only one entry goes per call. With a limit of 100, the 101st distinct id pushes out
            // the first one inserted, leaving 100; a config that is missing at this point means a
            // limit of 100.
            Object val = ListUtils17.first(recentVideos.keySet());
            valuebox.element = val;
            recentVideos.remove(val);
        }
        lock.writeLock().unlock();

        // valuebox carries the evicted id to SaveHistoryTask, or is left unset when nothing was
        // evicted.
        ExecutorProvider.getExecutor().execute(new SaveHistoryTask(currentTimeMillis, str, valuebox));

        // Restart the delayed watch-duration update for the newest video
        PlaybackHistoryManager.mainHandler.removeCallbacksAndMessages(null);
        ViewUtils5.postDelayed(2000L, PlaybackHistoryManager.mainHandler,
                new AddHistoryTask(playerManager, str));
    }


    public static void saveWatchDuration(PlayerManager playerManager,String str) {
        if (str == null || str.length() == 0)return;

        if (playerManager ==null) return;

        TTPlayerViewedVideoHistory.PlaybackHistoryConfig config = (TTPlayerViewedVideoHistory.PlaybackHistoryConfig) TTPlayerViewedVideoHistory.configValue.getValue();

        if (config== null) {return;}
        if (!config.enableHistory) {
            return;
        }
        String lastId = lastVideoId;
        if (lastId != null) {
            if (!u.LJIJ(lastId,str,false) ) {
                return;
            }
        }
       // A watch duration of zero or less is not stored.
       if (playerManager.getWatchDuration() > 0L) {
           watchDurationRepo.storeLong(str, playerManager.getWatchDuration());
           WatchDurationWriter k = WatchDurationWriter.INSTANCE;
           CoroutineLauncher6.launch(k,null,null,new WatchDurationWriteTask(str,null),3);
       }
    }

}
