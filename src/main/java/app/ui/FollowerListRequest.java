/*
 * Data source that fetches follower lists over the network. The constructor gets a
 * FollowRelationApi from the Retrofit service built for Api.BASE_URL. requestActual passes the
 * query fields to fetchFollowerList and subscribes on IoScheduler2.io(); keys pass through
 * unchanged, and each response is reduced to its items list.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.following.model.FollowerItemList;
import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.api.FollowRelationApi;

public final class FollowerListRequest extends AbstractDataSource {
    public final FollowRelationApi api;

    public FollowerListRequest() {
        FollowRelationApi.Companion.getClass();
        this.api = ServiceManager.get()
                .getService(IRetrofitService.class)
                .createNewRetrofit(Api.BASE_URL)
                .create(FollowRelationApi.class);
    }

    @Override
    public final Object convertKeyActual(Object key) {
        return key;
    }

    @Override
    public final Object convertValActual(Object key, Object followerItemList) {
        // The response must be a FollowerItemList, or this cast throws ClassCastException.
        return ((FollowerItemList) followerItemList).items;
    }

    @Override
    public final Observable4 requestActual(Object key) {
        // A key of any other type fails here with ClassCastException; targetUserIds is sent along
        // with the paging fields.
        FollowListQueryParam followListQueryParam = (FollowListQueryParam) key;
        return this.api.fetchFollowerList(followListQueryParam.userId, followListQueryParam.secUserId,
                followListQueryParam.maxTime, followListQueryParam.count,
                followListQueryParam.offset, followListQueryParam.sourceType,
                followListQueryParam.addressBookAccess, followListQueryParam.pageToken,
                followListQueryParam.targetUserIds).subscribeOn(IoScheduler2.io());
    }
}
