/*
 * Data source that fetches following lists over the network. The constructor gets a
 * FollowRelationApi from the Retrofit service built for Api.BASE_URL. requestActual sends the
 * query fields to fetchFollowingList and subscribes on IoScheduler2.io(); keys pass through
 * unchanged, and each response is reduced to its items list.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.api.FollowRelationApi;
import com.ss.android.ugc.aweme.profile.model.FollowingItemList;

public final class FollowingListRequest extends AbstractDataSource {
    public final FollowRelationApi api;

    public FollowingListRequest() {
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
    public final Object convertValActual(Object key, Object followingItemList) {
        // The response must be a FollowingItemList, or this cast throws ClassCastException.
        return ((FollowingItemList) followingItemList).items;
    }

    @Override
    public final Observable4 requestActual(Object key) {
        // Unlike the follower request, this passes liveSortBy and experimentConfig and sends no
        // targetUserIds; any key that is not a FollowListQueryParam fails the cast.
        FollowListQueryParam followListQueryParam = (FollowListQueryParam) key;
        return this.api.fetchFollowingList(followListQueryParam.userId, followListQueryParam.secUserId, followListQueryParam.maxTime, 
            followListQueryParam.count, followListQueryParam.offset, followListQueryParam.sourceType, 
            followListQueryParam.addressBookAccess, followListQueryParam.pageToken, followListQueryParam.liveSortBy, 
            followListQueryParam.experimentConfig).subscribeOn(IoScheduler2.io());
    }
}
