/*
 * Keeps an adapter's effects in step with their downloads. Each callback first sets the effect's
 * downloaded and downloading flags, then posts a runnable to the adapter's handler carrying the
 * adapter, the effect and a code that tells the callbacks apart: 20 for start, 21 for done, 19 for
 * fail. The two end callbacks report the outcome through EffectCompat.report, timed from
 * startTime.
 */
package app.ui;

import Y.ARunnableS69S0200000_3;

import android.os.Handler;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

public final class DownloadReportListener implements LiveEffectCallback {

    public long startTime;
    public final SelectableEffectAdapter adapter;

    public DownloadReportListener(SelectableEffectAdapter adapter) {
        this.adapter = adapter;
        // Set at construction so that report has a base time even if onStart never fires.
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onDownloaded(LiveEffect effect) {
        if (effect != null) {
            effect.setDownloaded(true);
            effect.setDownloading(false);
        }

        ViewUtils2.postToHandler((Handler) this.adapter.handlerLazy.getValue(),
                new ARunnableS69S0200000_3(this.adapter, effect, 21));

        // Reporting happens after the post, so it runs on the callback's thread and does not wait
        // for the handler.
        EffectCompat.report(this.startTime, effect, true);
    }

    @Override
    public void onProgress(LiveEffect effect, int progress, long total) {
    }

    @Override
    public void onStart(LiveEffect effect) {
        if (effect != null) {
            effect.setDownloaded(false);
            effect.setDownloading(true);
        }

        ViewUtils2.postToHandler((Handler) this.adapter.handlerLazy.getValue(),
                new ARunnableS69S0200000_3(this.adapter, effect, 20));

        // Reset after posting so that the reported time counts from the most recent start.
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onFail(LiveEffect effect, ExceptionResult error) {
        if (effect != null) {
            effect.setDownloaded(false);
            effect.setDownloading(false);
        }

        ViewUtils2.postToHandler((Handler) this.adapter.handlerLazy.getValue(),
                new ARunnableS69S0200000_3(this.adapter, effect, 19));

        EffectCompat.report(this.startTime, effect, false);
    }
}
