/*
 * Tracks the load progress of one resource, identified by key. It builds one tracker per stage
 * from the load config, each with its weight and a cumulative start position. It also holds the
 * listener that receives overall progress. release marks the instance released and drops its key
 * from the shared weak-reference map.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResourceProgress {

    /**
     * Shared across all instances and threads. Values are weak, so an entry does not keep its
     * ResourceProgress alive.
     */
    public static final ConcurrentHashMap<String, WeakReference<ResourceProgress>> cacheByKey = new ConcurrentHashMap<>();

    public final String key;

    public final ProgressListener listener;
    public volatile boolean released;

    public final Map<DownloadStage, StageProgressTracker> stages;

    public ResourceProgress(String str, LyricEffectLoadConfig lyricEffectLoadConfig, ProgressListener progressListener) {
        this.key = str;
        this.listener = progressListener;
        // Insertion order is kept, so iteration follows the stage order. Start positions
        // accumulate, giving 0, 0.4, 0.7 and 0.9 with default weights.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.stages = linkedHashMap;
        DownloadStage downloadStage = DownloadStage.DOWNLOAD_RES;
        linkedHashMap.put(downloadStage, new StageProgressTracker(downloadStage, lyricEffectLoadConfig.downloadRes, 0.0f));
        float downloadRes = lyricEffectLoadConfig.downloadRes + 0.0f;
        DownloadStage downloadStage2 = DownloadStage.FETCH_MINI_DRAFT;
        linkedHashMap.put(downloadStage2, new StageProgressTracker(downloadStage2, lyricEffectLoadConfig.fetchMiniDraft, downloadRes));
        float fetchMiniDraft = downloadRes + lyricEffectLoadConfig.fetchMiniDraft;
        DownloadStage downloadStage3 = DownloadStage.CONVERT_MINI_DRAFT_MODEL;
        linkedHashMap.put(downloadStage3, new StageProgressTracker(downloadStage3, lyricEffectLoadConfig.convertMiniDraftModel, fetchMiniDraft));
        float convertMiniDraftModel = fetchMiniDraft + lyricEffectLoadConfig.convertMiniDraftModel;
        DownloadStage downloadStage4 = DownloadStage.APPLY_EFFECT;
        linkedHashMap.put(downloadStage4, new StageProgressTracker(downloadStage4, lyricEffectLoadConfig.applyEffect, convertMiniDraftModel));
    }

    /**
     * A second call does nothing. After release, ProgressReporter skips stage updates and overall
     * computation.
     */
    public final void release() {
        if (this.released) {
            return;
        }
        this.released = true;
        cacheByKey.remove(this.key);
    }
}
