/*
 * Function1 callback that receives a CipService, or null, and starts one ad download for a key,
 * using ConfigSource6's shared downloadStates map to avoid duplicates. Before calling start, it
 * sets the status to WAITING on both the key's state subject and the map, and it passes progress
 * through a CipDownloadNotifier. If the service is null or start throws, it logs, reports code
 * 1002, and opens the ad through fallbackOpen instead.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdDownloadAction extends BaseLambda implements Function1 {
    public final ConfigSource6 downloadService;
    public final String key;
    public final AwemeRawAd rawAd;
    public final Bundle extras;
    public final Aweme aweme;
    public final Context context;
    public final int type;

    public AdDownloadAction(ConfigSource6 configSource6, String str, AwemeRawAd rawAd, Bundle bundle, Aweme aweme, Context context, int type) {
        super(1);
        this.downloadService = configSource6;
        this.key = str;
        this.rawAd = rawAd;
        this.extras = bundle;
        this.aweme = aweme;
        this.context = context;
        this.type = type;
    }

    // Starts the download unless one for the same key is already waiting or running.
    @Override
    public final Object invoke(Object value) {
        CipService service = (CipService) value;
        // Without a service no download can start, so the ad is opened through fallbackOpen and
        // code 1002 is reported.
        if (service == null) {
            CommentLogger.logInfo("AdCIPServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("real startDownload but service is null: ").append(key)));
            downloadService.getAdLogger(rawAd).logEvent(0, null, Integer.valueOf(1002), null);
            downloadService.fallbackOpen(context, aweme, type);
            return Unit.INSTANCE;
        }
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) downloadService.downloadStates;
        DownloadStatus2 downloadStatus2 = (DownloadStatus2) concurrentHashMap.get(key);
        // A repeat call for a key that is WAITING or STARTED only reports code 1009 and returns,
        // leaving the first download untouched. Any other status, including no entry, falls
        // through and starts again.
        if (downloadStatus2 == DownloadStatus2.DOWNLOAD_WAITING || downloadStatus2 == DownloadStatus2.DOWNLOAD_STARTED) {
            CommentLogger.logInfo("AdCIPServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("real startDownload ongoing: ").append(key)));
            downloadService.getAdLogger(rawAd).logEvent(0, null, Integer.valueOf(1009), null);
            return Unit.INSTANCE;
        }
        ConfigSource6 configSource6 = downloadService;
        String str = key;
        // Observers of the key's subject see WAITING before the map entry is written and before
        // start runs.
        configSource6.getStateSubject(str).onNext(new DownloadStatusEvent(DownloadStatus2.DOWNLOAD_WAITING, str));
        ConcurrentHashMap concurrentHashMap2 = (ConcurrentHashMap) downloadService.downloadStates;
        concurrentHashMap2.put(key, DownloadStatus2.DOWNLOAD_WAITING);
        try {
            service.start(extras, new CipDownloadNotifier((DownloadCallback11) downloadService.callbackLazy.getValue(), aweme, downloadService));
            // Success is reported as soon as start returns, not when the download completes.
            downloadService.getAdLogger(rawAd).logEvent(1, Integer.valueOf(1), null, null);
            CommentLogger.logInfo("AdCIPServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("real startDownload : ").append(key)));
        } catch (Throwable tr) {
            CommentLogger.logInfo("AdCIPServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("startDownload Throwable : ").append(key).append(' ').append(tr.getMessage())));
            downloadService.getAdLogger(rawAd).logEvent(0, null, Integer.valueOf(1002), null);
            downloadService.fallbackOpen(context, aweme, type);
            // The two-argument remove deletes the entry only while it still equals WAITING, so a
            // different status stored in the meantime is kept.
            concurrentHashMap2.remove(key, DownloadStatus2.DOWNLOAD_WAITING);
        }
        return Unit.INSTANCE;
    }
}
