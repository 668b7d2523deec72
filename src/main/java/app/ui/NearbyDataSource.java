/*
 * Defines the data layer for the nearby feed. Callers start and stop polling, observe pairs of an
 * int code and a feed response, read the current response, reset to cached data and trigger a
 * fetch.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedItem;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * 附近页面的数据层接口。
 */
public interface NearbyDataSource {
    /**
     * Interface fields are implicitly static and final, so DEFAULT is fixed once the interface
     * initializes.
     */
    static final NearbyDataSourceCompanion DEFAULT = NearbyDataSourceCompanion.INSTANCE;

    /**
     * 停止轮询
     */
    void stopPolling(final String str);

    /**
     * 开始轮询
     */
    void startPolling(Context context, SkylightInitState initState, String pageName, String tabName,
            boolean skipEntrance);

    /**
     * 已有附近数据，或需要横幅且没有定位权限时返回 true
     */
    boolean shouldRequestLocation(HostActivity activity);

    /**
     * 重置数据为缓存内容
     */
    void refreshCachedData();

    /**
     * @return 当前持有的响应数据
     */
    BaseListResponse<FeedItem, FeedExtra> getCurrentResponse();

    /**
     * 观察数据变化
     */
    void addObserver(Observer<Pair<Integer, BaseListResponse<FeedItem, FeedExtra>>> observer);

    /**
     * 移除观察
     */
    void removeObserver(Observer<Pair<Integer, BaseListResponse<FeedItem, FeedExtra>>> observer);

    /**
     * Starts one feed request tagged with the int code and reports a boolean to the callback.
     * NearbyDataManager returns null and passes false when it sends no request.
     */
    Disposable8 fetchNearbyFeed(int i, Function1 function1);
}
