/*
 * Value holder bundling what one effect download task needs: the prefetch filter, both request
 * objects, the effect, the download listener, a start time and a status.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectTask3 {
    public final PrefetchFilter repository;
    public final DownloadRequest5 request;
    public final Effect effect;
    public final DownloadRequest4 fetchRequest;
    public final EffectDownloadListener8 scheduler;
    public final long startTime;
    /**
     * extra is the only non-final field, so its status can be replaced after the task is created.
     */
    public DownloadStatus extra;

    public EffectTask3(PrefetchFilter prefetchFilter, DownloadRequest5 downloadRequest5, Effect effect,
                DownloadRequest4 downloadRequest4, EffectDownloadListener8 effectDownloadListener8, long j, DownloadStatus status) {
        this.repository = prefetchFilter;
        this.request = downloadRequest5;
        this.effect = effect;
        this.fetchRequest = downloadRequest4;
        this.scheduler = effectDownloadListener8;
        this.startTime = j;
        this.extra = status;
    }
}
