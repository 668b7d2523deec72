/*
 * Base class for per-request feed feature info. It extends the memory feature info with request
 * timing, a load-more flag, the entry source and a cache stamp. Its static fields hold the shared
 * cache and the counters that FeedInfoCache reads and updates. Subclasses supply the linked Aweme
 * by overriding getAweme and setAweme, whose base versions do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feature.info.MemoryFeatureInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

public abstract class FeedRequestInfo extends MemoryFeatureInfo {

    /**
     * Last stamp handed out. It only grows, because pruning lowers putCount but never putIndex.
     */
    public static int putIndex;

    /**
     * Count of live entries, raised on each new put and lowered for each pruned key.
     */
    public static int putCount;

    static {
        new FeedInfoCache();
    }

    public static final ConcurrentHashMap<String, FeedRequestInfo> cache = new ConcurrentHashMap<>(16);

    /**
     * Pruning keeps the stamps from the last 64 puts, and with the slack of 8 it runs only once
     * there are more than 72 entries.
     */
    public static final int cacheWindow = 64;

    public static final int cacheSlack = 8;

    /**
     * 本次请求开始时间
     */
    public long beginTime;

    /**
     * 记录onLoadMore的标记
     */
    public int loadMoreFlag;

    /**
     * 添加的时候打的标记，用于在缓存大小超过一定时判定新旧
     */
    @SuppressWarnings("NotNullFieldNotInitialized")
    public int cacheIndex;

    public final String aidKey;

    public String requestId;

    /**
     * These default to empty strings rather than null, so readers and toString see "" until the
     * fields are set.
     */
    public String enterFrom = "";
    public String fromActionType = ""; // 进入feed的具体actionType

    public FeedRequestInfo(String aidKey) {
        this.aidKey = aidKey;
        new ArrayList<Aweme>(8);
    }

    /**
     * 子类重写，返回关联的aweme
     *
     * @return 关联的aweme
     */
    public Aweme getAweme() { return null; }

    /**
     * 子类重写，设置aweme实体
     *
     * @param aweme 传入的Aweme实例
     */
    public void setAweme(Aweme aweme) {}

    /**
     * onLoadMore通知
     *
     * @param requestId     请求ID
     */
    public void onLoadMore(String requestId, boolean refreshFlag) throws JSONException {}

    @Override
    final public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("Feed(")
                .append("aidKey=").append(aidKey)
                .append(", enterFrom=").append(enterFrom)
                .append(" requestId=").append(requestId)
                .append(" begin=").append(beginTime)
                .append(" isStartLoadmore=").append(loadMoreFlag)
                .append(" fromActionType=").append(fromActionType)
                .append(" featureMap=").append(getFeatureMap())
                .append(')'));
    }
}
