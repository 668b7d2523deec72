/*
 * Case 0 preloads TopView ads for a list of Aweme. Each item not yet preloaded gets a preload log
 * event, plus a 3D event when applicable, a resource preload and an AppStateMonitor notification.
 * Land pages are then preloaded when the preload service exists. When a TopViewJsonManager is
 * present, each item's status is opened up, its splash anchor id is set, items with a splash id
 * are put into the manager's map, and the manager is saved. Case 1 reports a finished
 * multi-content download with its elapsed time, name and URL. The fields change meaning with $t.
 */
package Y;

import app.ui.AdLogEvent3;
import app.ui.AdLogTypes;
import app.ui.AdUtils2;
import app.ui.AppStateMonitor;
import app.ui.ComponentType7;
import app.ui.ElapsedTime;
import app.ui.LandPagePreloadHelper;
import app.ui.PathConstants;
import app.ui.PremiumLikeEffectTracker;
import app.ui.TraceLogger;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ies.ugc.aweme.commercialize.splash.report.TopViewAdEventLogger;
import com.bytedance.ies.ugc.aweme.commercialize.splash.topview.TopViewJsonManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeSplashInfo;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS183S0300000_16 implements Callable {
    public final int $t;
    /**
     * Not read in case 0; in case 1 it is the Aweme whose download is reported.
     */
    public Object previewManager;
    /**
     * The List of Aweme to preload in case 0; the ElapsedTime holding the download duration in
     * case 1.
     */
    public Object awemeList;
    /**
     * The Context used for resource preloading in case 0; the DownloadInfo supplying name and URL
     * in case 1.
     */
    public Object context;

    public ACallableS183S0300000_16(Object previewManager, Object awemeList, Object context, int type) {
        this.$t = type;
        this.previewManager = previewManager;
        this.awemeList = awemeList;
        this.context = context;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$t) {
            case 0: {
                List<Aweme> list = (List) this.awemeList;
                Context context = (Context) this.context;

                TraceLogger.begin("TopViewPreloadManager@b174.preload$2L");
                for (Aweme aweme : list) {
                    // Items for which isPreloaded returns true skip logging, resource preloading
                    // and the monitor callback entirely.
                    if (!PathConstants.isPreloaded(aweme)) {
                        TopViewAdEventLogger topViewAdEventLogger = new TopViewAdEventLogger(new Object[]{aweme});
                        topViewAdEventLogger.logAd((AdLogEvent3) AdLogTypes.TOPVIEW_PRELOAD,
                        aweme.getAwemeRawAd());
                        // The 3D event needs a non-null video, because the logger's context is
                        // switched to the 3D fallback play address before the second log call.
                        if (AdUtils2.is3DTopView(aweme) && aweme.getVideo() != null) {
                            topViewAdEventLogger.withContext(aweme.getVideo().getPlayAddr3DFallback());
                            topViewAdEventLogger.logAd((AdLogEvent3) AdLogTypes.TOPVIEW_PRELOAD_3D, aweme.getAwemeRawAd());
                        }
                        PathConstants.preloadResources(context, aweme);
                        AppStateMonitor.getInstance().onTopViewPreloaded(aweme);
                    }
                }
                IAdLandPagePreloadService iAdLandPagePreloadService =
                ServiceManager.get().getService(IAdLandPagePreloadService.class);
                if (iAdLandPagePreloadService != null) {
                    iAdLandPagePreloadService.getPreloadConfig();
                    // Runs for the whole list, including already preloaded items, and depends only
                    // on the service being registered.
                    LandPagePreloadHelper.preload(list, "topview_preload", null);
                }
                TopViewJsonManager topViewJsonManager = PathConstants.jsonManager;
                // Without a json manager, no status changes are applied and nothing is saved.
                if (topViewJsonManager != null) {
                    for (Aweme aweme2 : list) {
                        if (aweme2 != null) {
                            AwemeStatus statusSafety = AwemeExtKt.getStatusSafety(aweme2);
                            AppStateMonitor.getInstance().checkState();
                            // Each non-null item is stored with private status 0 and with comments
                            // and sharing enabled.
                            statusSafety.setPrivateStatus(0);
                            statusSafety.setAllowComment(true);
                            statusSafety.setAllowShare(true);
                        }
                        AwemeSplashInfo splashInfo = AdUtils2.getSplashInfo(aweme2);
                        if (splashInfo != null) {
                            splashInfo.anchorId = AwemeExtKt.getAuthorUid(aweme2);
                        }
                        // The splash id is looked up again with a null guard. A null or empty id
                        // means the item is not put into the map.
                        String awesomeSplashId = aweme2 != null &&
                        (splashInfo = AdUtils2.getSplashInfo(aweme2)) != null ?
                        splashInfo.getAwesomeSplashId() : null;
                        if (!TextUtils.isEmpty(awesomeSplashId)) {
                            Map<String, Aweme> awemeMap =
                            topViewJsonManager.getAwemeMap(null);
                            if (awemeMap != null) {
                                awemeMap.put(awesomeSplashId, aweme2);
                            }
                        }
                    }
                    // Saved once after all items are processed, not per item.
                    topViewJsonManager.save();
                }
                TraceLogger.end("TopViewPreloadManager@b174.preload$2L");
                return null;
            }
            case 1: {
                TraceLogger.begin("TopViewMultiContentHelper@c54a.getMultiContentDownloadListener$1$onSuccessed$1");
                // The call passes the multi-content component type, true, the elapsed time, the
                // download name and URL, and an empty trailing string.
                PremiumLikeEffectTracker.reportDownload((Aweme) this.previewManager,
                ComponentType7.MULTI_CONTENT.getType(), true, ((ElapsedTime) this.awemeList).element,
                ((DownloadInfo) this.context).getName(), ((DownloadInfo) this.context).getUrl(), "");
                // Returns Unit.INSTANCE rather than null, unlike the other branch.
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("TopViewMultiContentHelper@c54a.getMultiContentDownloadListener$1$onSuccessed$1");
                return unit;
            }
            default:
                return null;
        }
    }

}
