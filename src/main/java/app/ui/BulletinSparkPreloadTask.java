/*
 * Runnable that preloads a live-event page. run wraps preload in trace markers and swallows errors
 * that the exception filter judges ignorable. preload builds the page URL and appends the helper's
 * parameters only when the helper recognizes the URL. It then adds three fixed query flags before
 * handing the URL to the preloader.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;

public final class BulletinSparkPreloadTask implements Runnable {
    public final String sparkPerfBiz;
    public final String url;

    public BulletinSparkPreloadTask(String str) {
        this.url = str;
        this.sparkPerfBiz = "bulletin_live_event_page";
    }

    public final void preload() {
        SparkUrlHelper sparkUrlHelper = SparkUrlHelper.INSTANCE;
        // The query flags are appended after any helper parameters, and spark_perf_biz takes the
        // fixed value set in the constructor.
        String str = UriProtector.parse(sparkUrlHelper.isSparkUrl(this.url) ? sparkUrlHelper.appendParams(this.url, MapUtilsKt.emptyMap()) : this.url).buildUpon().appendQueryParameter("enable_pending_js_task", "1").appendQueryParameter("ignore_cached_theme", "1").appendQueryParameter("spark_perf_biz", this.sparkPerfBiz).build().toString();
        LynxPreloader.preload(PreloadCleanConfig.defaultConfig, str, this.sparkPerfBiz, new HybridContext(), null, true, null, 32);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("BulletinSparkPreloadManager@dbc2.preloadBulletinSparkPage$runnable$1");
        try {
            preload();
        } catch (Throwable th) {
            // Non-ignorable errors leave run here, so the closing trace marker is skipped for
            // them.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("BulletinSparkPreloadManager@dbc2.preloadBulletinSparkPage$runnable$1");
    }
}
