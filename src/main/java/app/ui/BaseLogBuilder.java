/*
 * Gathers string parameters for a named log event. Subclasses fill params in onBuild and may
 * prepare in onPreBuild. build runs those two steps, then copies sharedParams over params, so a
 * shared value replaces a built one with the same key. buildAsync builds on the caller's thread
 * and then hands this builder to an IndexedRunnable with index 185 on ThreadUtils. Static helpers
 * read the author uid, request order and request id for an aweme.
 */
package app.ui;

import app.lambda.IndexedRunnable;

import android.text.TextUtils;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeBizOptExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public abstract class BaseLogBuilder<E extends BaseLogBuilder> {

    public final String eventName;
    /**
     * Values here are already formatted strings; a later put with the same key replaces the
     * earlier value.
     */
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, Object> objectParams = new HashMap<>();
    public boolean isPrepared = false;
    public boolean isEnabled = true;

    /**
     * ConcurrentHashMap rejects null keys and values, which is why addSharedParams skips such
     * entries.
     */
    public final Map<String, String> sharedParams = new ConcurrentHashMap<>();
    public final Map<String, Object> extraParams = new HashMap<>();


    public final Map<String, Set<Object>> multiParams = new HashMap<>();

    public String category;
    public String mediaType;
    public String logType;
    public boolean enableLog;
    public String requestId;
    public String requestOrder;
    public String rank;
    public String videoTagTitle;

    public BaseLogBuilder(String eventName) {
        this.eventName = eventName;
    }

    /**
     * aweme must be non-null. The result is "" when there is no author, but it is whatever getUid
     * returns otherwise, including null.
     */
    public static String getAuthorUid(Aweme aweme) {
        String uid = "";
        if (aweme.getAuthor() != null) {
            uid = aweme.getAuthor().getUid();
        }
        return uid;
    }

    /**
     * optString yields "" when "order" is absent, so a result of "" can mean no request info or no
     * order.
     */
    public static String getRequestOrder(int scene, Aweme aweme) {
        IRequestIdService iAwemeService = ServiceManager.get().getService(IRequestIdService.class);
        JSONObject serverLogger = iAwemeService.getRequestInfo(scene, aweme);
        if (serverLogger != null) {
            return serverLogger.optString("order");
        }
        return "";
    }

    /**
     * Resolution order: the server's non-empty request_id, then the aweme's own request id when
     * its cache type is nonzero, else "".
     */
    public static String getRequestId(int scene, Aweme aweme) {
        IRequestIdService iAwemeService = ServiceManager.get().getService(IRequestIdService.class);
        JSONObject serverLogger = iAwemeService.getRequestInfo(scene, aweme);
        if (serverLogger != null) {
            String logPb = serverLogger.optString("request_id");
            if (logPb != null && !logPb.isEmpty()) {
                return logPb;
            }
        }
        if (aweme != null && AwemeBizOptExtKt.getAwemeCacheType(aweme) != 0) {
            String requestId = aweme.getRequestId();
            return requestId != null ? requestId : "";
        }
        return "";
    }

    public final void putStringValue(String key, String value) {
        putFormattedValue(key, value, ValueFormatter.IDENTITY_FORMATTER);
    }

    /**
     * The value comes before the key here, unlike the other put helpers.
     */
    public final void putIntValue(int value, String key) {
        putFormattedValue(key, String.valueOf(value), ValueFormatter.IDENTITY_FORMATTER);
    }

    public final void putBooleanValue(String key, boolean value) {
        putFormattedValue(key, String.valueOf(value), ValueFormatter.IDENTITY_FORMATTER);
    }

    /**
     * The formatter runs before storing; for example, NonEmptyFormatter turns "0" into "".
     */
    public final void putFormattedValue(String key, String value, ValueFormatter formatter) {
        String newValue = formatter.format(value);
        params.put(key, newValue);
    }

    public final void setLogPb(String logPb) {
        // Stores under "log_pb" whatever ServiceHolder2.INSTANCE.parse returns for the raw string.
        putFormattedValue("log_pb", ServiceHolder2.INSTANCE.parse(logPb), ValueFormatter.IDENTITY_FORMATTER);
    }

    public final void addExtraParams(Map<String, Object> params) {
        // build never merges extraParams into params; readers must take them separately.
        extraParams.putAll(params);
    }

    public final void addSharedParams(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                sharedParams.put(entry.getKey(), entry.getValue());
                entry.getKey();
                entry.getValue();
            }
        }
    }

    public final void removeSharedParam(String key) {
        sharedParams.remove(key);
    }

    /**
     * 构建前预处理
     */
    public void onPreBuild() {
    }

    /**
     * 构造子类自定义的数据
     */
    public abstract void onBuild();

    /**
     * A null aweme leaves the fields unchanged. A rank other than -1 is used directly, for example
     * 3 becomes "3". A rank of -1 falls back to the request order for scene 9.
     */
    public void fillAwemeInfo(Aweme aweme) {
        if (aweme != null) {
            if (AwemeBizExtKt.getRank(aweme) != -1) {
                rank = String.valueOf(AwemeBizExtKt.getRank(aweme));
            } else {
                rank = getRequestOrder(9, aweme);
            }

            // Without a video tag, videoTagTitle keeps its earlier value, and the "New" fallback
            // below applies only if that value is empty.
            if (aweme.getVideo() != null && aweme.getVideo().getVideoTag() != null) {
                videoTagTitle = aweme.getVideo().getVideoTag().getTitle();
            }

            if (TextUtils.isEmpty(videoTagTitle) && aweme.getNewLabel() == 1) {
                videoTagTitle = "New";
            }
        }
    }

    public void build() {
        onPreBuild();
        onBuild();
        // sharedParams is copied after onBuild, so shared values win on matching keys.
        params.putAll(sharedParams);
    }

    /**
     * Builds the parameters, then hands further processing to a background task.
     */
    public final void buildAsync() {
        boolean traced = MethodIDManager.enter(137862);
        build();
        // The task is queued only after build, so it sees the finished params.
        ThreadUtils.execute(new IndexedRunnable(this, 185));
        if (traced) {
            MethodIDManager.exit();
        }
    }

}
