/*
 * Runs one of eight tasks, picked by taskIndex, against the shared target object. Most tasks
 * forward a single call, such as a list refresh, a listener delegate's onStart or onCancel, or a
 * failure report, inside TraceLogger markers. getDownload blocks on a music query and fills the
 * music model from the result. sendStockRequest builds a stock query URL from experiment settings
 * and skips the request when there is no service, the URL is empty, or the app is in the
 * background. Otherwise it performs a blocking GET and wraps the parsed JSON in a StockResponse,
 * returning null on any failure. The target's type must match the index, or the cast inside the
 * chosen task throws.
 */
package Y;

import X.StringBuilderUtils;
import X.ErrorReporter5;
import X.TraceLogger;
import X.RetrofitApiHolder2;
import X.ViewUtils5;
import X.AppStateMonitor;
import X.SplashApiHolder;
import X.UrlUtils;
import X.ErrorReporter22;
import X.FetchListener;
import X.MainThreadDownloadListener2;
import X.MainThreadListenerHolder;
import X.ColdBootChecker2;
import X.SplashManager;
import X.ExperimentConfig14;
import X.SplashParams;
import X.SplashLogger;
import X.StockRequest;
import X.StockResponse;
import X.StockResponseBuilder;
import X.SplashStockException;

import android.text.TextUtils;

import com.bytedance.ies.ugc.aweme.commercialize.splash.api.SplashAdApi;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.choosemusic.fragment.BaseDiscoverMusicFragment;
import com.ss.android.ugc.aweme.kids.music.model.SimpleMusicDetail;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class ACallableS424S0100000_34 implements Callable {
    /**
     * Fixed at construction; call() uses it to choose the task body.
     */
    public final int taskIndex;
    /**
     * Expected type by index: 0 MusicModel, 1 FetchListener, 2 StockRequest, 3
     * BaseDiscoverMusicFragment, 4 and 5 MainThreadListenerHolder, 6 and 7
     * MainThreadDownloadListener2.
     */
    public Object target;

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.taskIndex) {
            case 0:
                return getDownload(this);
            case 1:
                return downloadMusic(this);
            case 2:
                return sendStockRequest(this);
            case 3:
                return lambdaOnActivityCreated(this);
            case 4:
                return onCancelMusic(this);
            case 5:
                return onStartMusic(this);
            case 6:
                return onCancelDownload(this);
            case 7:
                return onStartDownload(this);
            // Any index outside 0..7 returns null and never reads target.
            default:
                return null;
        }
    }

    public ACallableS424S0100000_34(Object obj, int i) {
        this.taskIndex = i;
        this.target = obj;
    }

    /**
     * Returns the same MusicModel instance that was passed in, filled in place. When the music id
     * is empty, the model is returned unchanged and no query is made.
     */
    public static final Object getDownload(ACallableS424S0100000_34 aCallableS424S0100000_34) throws InterruptedException, ExecutionException {
        TraceLogger.begin("MusicDownloadPlayHelper@3771.getDownload$1L");
        MusicModel musicModel = (MusicModel) aCallableS424S0100000_34.target;
        String trimmedMusicId = null;
        if (TextUtils.isEmpty(((MusicModel) aCallableS424S0100000_34.target).getMusicId())) {
            TraceLogger.end("MusicDownloadPlayHelper@3771.getDownload$1L");
            return musicModel;
        }
        MusicModel musicModel2 = ((MusicModel) aCallableS424S0100000_34.target);
        RetrofitApiHolder2 retrofitApi = RetrofitApiHolder2.INSTANCE;
        String musicId = ((MusicModel) aCallableS424S0100000_34.target).getMusicId();
        if (musicId != null) {
            // The id is trimmed before the query, so an id with surrounding spaces is sent without
            // them.
            trimmedMusicId = musicId.trim();
        }
        // get() blocks until the query completes. InterruptedException and ExecutionException
        // propagate to the caller of call().
        musicModel2.setMusic(((SimpleMusicDetail) retrofitApi.queryMusic(trimmedMusicId, 0).get()).music);
        ((MusicModel) aCallableS424S0100000_34.target).setStrongBeatUrl(((MusicModel) aCallableS424S0100000_34.target).getMusic().getStrongBeatUrl());
        TraceLogger.end("MusicDownloadPlayHelper@3771.getDownload$1L");
        return musicModel;
    }

    public static final Object downloadMusic(ACallableS424S0100000_34 aCallableS424S0100000_34) {
        TraceLogger.begin("MusicService@3f29.downloadMusic$1L");
        ((FetchListener) aCallableS424S0100000_34.target).onFailed(new Exception());
        TraceLogger.end("MusicService@3f29.downloadMusic$1L");
        return null;
    }

    public static final Object sendStockRequest(ACallableS424S0100000_34 aCallableS424S0100000_34) {
        StockResponseBuilder stockResponseBuilder;
        TraceLogger.begin("BDASplashWebService@dab3.sendStockRequest$1$1");
        // Without a configured service there is nothing to send, so the task returns null before
        // building anything.
        if (ExperimentConfig14.service == null) {
            TraceLogger.end("BDASplashWebService@dab3.sendStockRequest$1$1");
            return null;
        } else {
            boolean z = ((StockRequest) aCallableS424S0100000_34.target).showLimit;
            boolean z2 = ((StockRequest) aCallableS424S0100000_34.target).stockRevamp;
            SplashParams params = ExperimentConfig14.getSplashParams();
            // isPending is cleared before params is turned into a string, so the URL carries the
            // cleared value.
            params.isPending = false;
            HashMap<String, String> extraParams = ExperimentConfig14.getExtraParams();
            StringBuilder sb = new StringBuilder(5120);
            // An exception while building is only logged. The partially built text is still used
            // as the URL below.
            try {
                sb.append("/api/ad/v1/splash/stock/");
                sb.append("?_unused=0");
                sb.append(ColdBootChecker2.commonParams());
                sb.append(params.toString());
                if (extraParams != null) {
                    sb.append(ColdBootChecker2.buildQueryString(extraParams));
                }
                // Booleans are sent as digits: showLimit true appends "&show_limit=1", and false
                // appends "&show_limit=0". stock_revamp follows the same rule.
                if (z) {
                    sb.append("&show_limit=" + 1);
                } else {
                    sb.append("&show_limit=" + 0);
                }
                if (z2) {
                    sb.append("&stock_revamp=" + 1);
                } else {
                    sb.append("&stock_revamp=" + 0);
                }
                int refreshTimes = SplashManager.getRefreshState().getRefreshTimes();
                SplashLogger.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(" sending stop request, current refresh time is ").append(refreshTimes)));
                sb.append("&refresh_num=" + refreshTimes);
                // The cold-start value is sent only when it is not -1. A flag of -1 adds nothing,
                // and 0 adds "&is_cold_start=0".
                if (ExperimentConfig14.coldStartFlag != -1) {
                    sb.append("&is_cold_start=" + ExperimentConfig14.coldStartFlag);
                }
                sb.append("&dst_hertz=" + ExperimentConfig14.dstHertz);
            } catch (Exception e) {
                ViewUtils5.logException(e);
            }
            String sendUrl = sb.toString();
            if (UrlUtils.isEmpty(sendUrl)) {
                TraceLogger.end("BDASplashWebService@dab3.sendStockRequest$1$1");
                return null;
            } else {
                // Both record flags are read once. Every exit from here on calls flush once for
                // each flag that is true, so two true flags cause two flushes.
                boolean shouldRecord = MethodIDManager.shouldRecord(137792);
                boolean shouldRecord2 = MethodIDManager.shouldRecord(196663);
                // In the background no request is sent and the result is null.
                if (AppStateMonitor.getInstance().isBackground()) {
                    if (shouldRecord2) {
                        MethodIDManager.flush();
                    }
                    if (shouldRecord) {
                        MethodIDManager.flush();
                    }
                    TraceLogger.end("BDASplashWebService@dab3.sendStockRequest$1$1");
                    return null;
                } else {
                    String responseBody;
                    try {
                        ErrorReporter5.info(StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                                .append("SplashAdResponse_sendStockUrl")
                                .append(sendUrl)));
                        // The GET runs synchronously on the calling thread. Any exception is
                        // reported twice, once raw and once wrapped in SplashStockException, and
                        // the task returns null.
                        responseBody = (String) ((SplashAdApi) SplashApiHolder.api.getValue())
                                .executeGet(0, sendUrl).execute().body;
                    } catch (Exception e3) {
                        ErrorReporter22.report(e3);
                        ErrorReporter5.error(new SplashStockException(e3));
                        if (shouldRecord2) {
                            MethodIDManager.flush();
                        }
                        if (shouldRecord) {
                            MethodIDManager.flush();
                        }
                        TraceLogger.end("BDASplashWebService@dab3.sendStockRequest$1$1");
                        return null;
                    }
                    JSONObject jsonObject;
                    try {
                        // A body that is not valid JSON is reported and yields null. No partial
                        // StockResponse is built.
                        jsonObject = new JSONObject(responseBody);
                    } catch (JSONException e2) {
                        ErrorReporter22.report(e2);
                        if (shouldRecord2) {
                            MethodIDManager.flush();
                        }
                        if (shouldRecord) {
                            MethodIDManager.flush();
                        }
                        TraceLogger.end("BDASplashWebService@dab3.sendStockRequest$1$1");
                        return null;
                    }
                    stockResponseBuilder = new StockResponseBuilder();
                    // success is set only after parsing succeeds, and data holds the parsed
                    // object.
                    stockResponseBuilder.success = true;
                    stockResponseBuilder.data = jsonObject;
                    StockResponse stockResponse = new StockResponse(stockResponseBuilder);
                    if (shouldRecord2) {
                        MethodIDManager.flush();
                    }
                    if (shouldRecord) {
                        MethodIDManager.flush();
                    }
                    TraceLogger.end("BDASplashWebService@dab3.sendStockRequest$1$1");
                    return stockResponse;
                }
            }
        }
    }

    public static final Object lambdaOnActivityCreated(ACallableS424S0100000_34 aCallableS424S0100000_34) {
        TraceLogger.begin("BaseDiscoverMusicFragment@1ccc.lambda$onActivityCreated$2$1L");
        ((BaseDiscoverMusicFragment) aCallableS424S0100000_34.target).refreshList();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseDiscoverMusicFragment@1ccc.lambda$onActivityCreated$2$1L");
        return unit;
    }

    public static final Object onCancelMusic(ACallableS424S0100000_34 aCallableS424S0100000_34) {
        TraceLogger.begin("MainThreadMusicDownloadListener@bf5e.onCancel$1");
        ((MainThreadListenerHolder) aCallableS424S0100000_34.target).delegate.onCancel();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MainThreadMusicDownloadListener@bf5e.onCancel$1");
        return unit;
    }

    public static final Object onStartMusic(ACallableS424S0100000_34 aCallableS424S0100000_34) {
        TraceLogger.begin("MainThreadMusicDownloadListener@bf5e.onStart$1");
        ((MainThreadListenerHolder) aCallableS424S0100000_34.target).delegate.onStart();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MainThreadMusicDownloadListener@bf5e.onStart$1");
        return unit;
    }

    public static final Object onCancelDownload(ACallableS424S0100000_34 aCallableS424S0100000_34) {
        TraceLogger.begin("MainThreadMusicDownloadListener@7489.onCancel$1");
        ((MainThreadDownloadListener2) aCallableS424S0100000_34.target).delegate.onCancel();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MainThreadMusicDownloadListener@7489.onCancel$1");
        return unit;
    }

    public static final Object onStartDownload(ACallableS424S0100000_34 aCallableS424S0100000_34) {
        TraceLogger.begin("MainThreadMusicDownloadListener@7489.onStart$1");
        ((MainThreadDownloadListener2) aCallableS424S0100000_34.target).delegate.onStart();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MainThreadMusicDownloadListener@7489.onStart$1");
        return unit;
    }
}
