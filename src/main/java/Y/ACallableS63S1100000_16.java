/*
 * Runs one of six background jobs, picked by kind, each on the object in target and the string in
 * text, and each bracketed by TraceLogger begin and end with its own label. The jobs remove a
 * cached top-view splash ad by id and log it, fetch a URL and report the status to a callback,
 * store a string in an in-memory key-value store, download an image into a new media store entry,
 * send an event with a JSON body, and preload each URL of a list. The caller must pass a target of
 * the type the chosen kind casts to.
 */
package Y;

import X.StringParser;
import X.HttpHeader2;
import X.TraceLogger;
import X.MediaStoreHelper;
import X.AdSharedHelper;
import X.TopViewHelper;
import X.AdLogEventHolder;
import X.RawUrlCallback;
import X.LandPagePreloadHelper;
import X.AdLogEvent3;
import X.AdPreloadServiceAccessor;
import X.GeckoDownloader;
import X.AdPitayaService;
import X.ApiSwitch;
import X.ItemList7;
import X.UserAgentProvider2;
import X.AdTrackDependDelegate;
import X.ListUtils16;
import X.ErrorReporter22;
import X.AppLogDependProvider;
import X.QueryParam3;
import X.HttpStatusException;
import X.KeyValuePair;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import com.bytedance.ies.android.base.runtime.depend.IAppLogDepend;
import com.bytedance.ies.ugc.aweme.commercialize.splash.report.TopViewAdEventLogger;
import com.bytedance.ies.ugc.aweme.commercialize.splash.topview.TopViewJsonManager;
import com.bytedance.pitaya.api.feature.IFeatureCore;
import com.ss.android.socialbase.downloader.model.HttpHeader;
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService;
import com.ss.android.ugc.aweme.commercialize.track.RawURLGetter;
import com.ss.android.ugc.aweme.commercialize.track.RawUrlApiV2;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.spark.ISparkHostApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONObject;

public class ACallableS63S1100000_16 implements Callable {
    /**
     * Selects the branch in call; any value outside 0 to 5 makes call return null.
     */
    public final int kind;
    /**
     * Per kind, in order: TopViewJsonManager, a RawUrlCallback that may be null, AdPitayaService,
     * Context, the JSONObject event body, or the ItemList7 of items to preload.
     */
    public Object target;
    /**
     * Per kind, in order: the ad id key, the URL to fetch, the value to store, the image URL, the
     * event name, or a preferred preload URL.
     */
    public String text;

    public ACallableS63S1100000_16(Object obj, String str, int i) {
        this.kind = i;
        this.target = obj;
        this.text = str;
    }

    // Runs the background task selected by kind.
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                TopViewJsonManager topViewJsonManager = (TopViewJsonManager) this.target;
                String str = this.text;
                topViewJsonManager.getClass();
                TraceLogger.begin("TopViewJsonManager@6936.delSplashAwemeAdByCid$1L");
                // A null map means nothing is removed or logged, and an id missing from the map is
                // also a no-op.
                if (topViewJsonManager.getAwemeMap(null) != null) {
                    Aweme aweme = (Aweme) topViewJsonManager.getAwemeMap(null).get(str);
                    if (aweme != null) {
                        // The ad is taken out of splashCache first, and then a log event is sent
                        // for the same aweme.
                        TopViewHelper.removeTopViewAd(aweme, TopViewJsonManager.splashCache);
                        new TopViewAdEventLogger(new Object[]{aweme}).logAd((AdLogEvent3) AdLogEventHolder.INSTANCE, new AObjectS344S0100000_16(aweme, 0));
                    }
                }
                TraceLogger.end("TopViewJsonManager@6936.delSplashAwemeAdByCid$1L");
                return null;
            case 1:
                TraceLogger.begin("RawURLGetter@3f18.submit$2");
                String str2 = this.text;
                String userAgent = UserAgentProvider2.getUserAgent("other");
                // An empty user agent sends no headers. Otherwise the list holds a single
                // User-Agent entry, which is copied into HttpHeader2 objects below.
                List headers = userAgent.length() == 0 ? null : ListUtils16.asList(new QueryParam3[]{new QueryParam3("User-Agent", userAgent)});
                ArrayList arrayList = new ArrayList();
                if (headers != null) {
                    Iterator it = headers.iterator();
                    while (it.hasNext()) {
                        KeyValuePair keyValuePair = (KeyValuePair) it.next();
                        arrayList.add(new HttpHeader2(keyValuePair.getName(), keyValuePair.getValue()));
                    }
                }
                try {
                    // lets the checked status exception below be caught
                    if (false) {
                        throw (HttpStatusException) null;
                    }
                    // Success is always reported with status 200; the response of the request is
                    // not inspected.
                    int i = 200;
                    // ApiSwitch.useV2 chooses between the two API clients. The value of get() is
                    // discarded, so only whether it throws decides which outcome the callback
                    // sees.
                    if (ApiSwitch.useV2) {
                        ((RawUrlApiV2) RawURLGetter.rawUrlApiV2.getValue()).doGet(str2, arrayList).get();
                    } else {
                        ((RawURLGetter.RawUrlApi) RawURLGetter.rawUrlApi.getValue()).doGet(str2, arrayList).get();
                    }
                    RawUrlCallback rawUrlCallback = (RawUrlCallback) this.target;
                    if (rawUrlCallback != null) {
                        // Callback errors are reported and swallowed here, so a failing callback
                        // is not treated as a failed request by the catch blocks below.
                        try {
                            rawUrlCallback.onResult(i, null, true);
                        } catch (Throwable th) {
                            ErrorReporter22.report(th);
                        }
                    }
                } catch (HttpStatusException e) {
                    // A status failure is reported, then passed to the callback with its own
                    // status code and false.
                    ErrorReporter22.report(e);
                    RawUrlCallback rawUrlCallback2 = (RawUrlCallback) this.target;
                    int statusCode = e.getStatusCode();
                    if (rawUrlCallback2 != null) {
                        try {
                            rawUrlCallback2.onResult(statusCode, e, false);
                        } catch (Throwable th2) {
                            ErrorReporter22.report(th2);
                        }
                    }
                } catch (Exception e2) {
                    RawUrlCallback rawUrlCallback3 = (RawUrlCallback) this.target;
                    // Any other exception is mapped to a code by the error resolver. Unlike the
                    // status case, it is not sent to ErrorReporter22.
                    int resolveCode = AdTrackDependDelegate.errorResolver.resolveCode(e2);
                    if (rawUrlCallback3 != null) {
                        try {
                            rawUrlCallback3.onResult(resolveCode, e2, false);
                        } catch (Throwable th3) {
                            ErrorReporter22.report(th3);
                        }
                    }
                }
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("RawURLGetter@3f18.submit$2");
                return unit;
            case 2:
                AdPitayaService adPitayaService = (AdPitayaService) this.target;
                String str3 = this.text;
                TraceLogger.begin("AdPitayaService@503a.setPitayaKVData$1");
                adPitayaService.getClass();
                // When the service is off or no feature core exists, nothing is stored, yet Unit
                // is still returned.
                if (AdPitayaService.isEnabled()) {
                    ((AdPitayaService) this.target).getClass();
                    IFeatureCore featureCore = AdPitayaService.getFeatureCore();
                    if (featureCore != null) {
                        // Writes text under a fixed key in the named in-memory store.
                        featureCore.createInMemoryKVStore("tiktok_clientai_cloud_data").setValueForKey("client_ai_upload_json_str", str3);
                    }
                }
                Unit unit2 = Unit.INSTANCE;
                TraceLogger.end("AdPitayaService@503a.setPitayaKVData$1");
                return unit2;
            case 3:
                Context context = (Context) this.target;
                String str4 = this.text;
                TraceLogger.begin("SSWebSettings@8c2a.processSaveImage$1$saveImage$1L");
                // The result stays false when context is null, when no ISparkHostApi is available,
                // when downloadImage returns 0, or when any step throws.
                boolean z = false;
                if (context != null) {
                    try {
                        // The file name is guessed from the URL, with image/jpeg as the fallback
                        // type. It is reused both for the media store entry and for the download.
                        String guessFileName = URLUtil.guessFileName(str4, null, "image/jpeg");
                        Uri createImageUri = MediaStoreHelper.createImageUri(context, guessFileName);
                        ArrayList arrayList2 = new ArrayList();
                        // A single fixed header is sent with the download.
                        arrayList2.add(new HttpHeader("x-tt-pns-dt-pass-id", String.valueOf(268959746)));
                        ISparkHostApi iSparkHostApi = (ISparkHostApi) PluggableExtentionKt.pluggableSpi(ISparkHostApi.class);
                        if ((iSparkHostApi != null ? iSparkHostApi.downloadImage(str4, guessFileName, createImageUri.toString(), arrayList2) : 0) != 0) {
                            z = true;
                        }
                    } catch (Throwable unused) {
                        z = false;
                    }
                }
                Boolean valueOf = Boolean.valueOf(z);
                TraceLogger.end("SSWebSettings@8c2a.processSaveImage$1$saveImage$1L");
                return valueOf;
            case 4:
                Object obj = this.target;
                String str5 = this.text;
                TraceLogger.begin("AdLogHelper@2831.checkAdEventsBySecureSDK$eventSender$1$onEventV3$1");
                // Returns Unit when the event was handed to the app-log dependency, and null when
                // no dependency is provided.
                IAppLogDepend provide = AppLogDependProvider.provide();
                Unit unit3;
                if (provide != null) {
                    provide.onEventV3Json(str5, (JSONObject) obj);
                    unit3 = Unit.INSTANCE;
                } else {
                    unit3 = null;
                }
                TraceLogger.end("AdLogHelper@2831.checkAdEventsBySecureSDK$eventSender$1$onEventV3$1");
                return unit3;
            case 5:
                TraceLogger.begin("PreloadAdWebHelper@b810.preloadLynxData$2");
                String str6 = this.text;
                String str7;
                // A non-empty text wins. Otherwise the cached lynx_feed URL from the preload
                // service is used, and that is null when the service is missing.
                if (StringParser.isNotEmpty(str6)) {
                    str7 = this.text;
                } else {
                    IAdLandPagePreloadService iAdLandPagePreloadService = (IAdLandPagePreloadService) ServiceManager.get().getService(IAdLandPagePreloadService.class);
                    str7 = iAdLandPagePreloadService != null ? iAdLandPagePreloadService.getCachedUrl("lynx_feed") : null;
                }
                ItemList7 itemList7 = (ItemList7) this.target;
                Unit unit4;
                // A null item list yields a null result and starts no download.
                if (itemList7 != null) {
                    Iterator it2 = itemList7.iterator();
                    while (it2.hasNext()) {
                        String str8 = (String) it2.next();
                        AdSharedHelper.INSTANCE.getClass();
                        LandPagePreloadHelper.INSTANCE.getClass();
                        // Each item is downloaded whenever isPreloadEnabled returns any non-null
                        // value, and all items use the same URL chosen above.
                        if (AdPreloadServiceAccessor.isPreloadEnabled() != null) {
                            GeckoDownloader.download(str8, str7, null);
                        }
                    }
                    unit4 = Unit.INSTANCE;
                } else {
                    unit4 = null;
                }
                TraceLogger.end("PreloadAdWebHelper@b810.preloadLynxData$2");
                return unit4;
        }
        return null;
    }
}
