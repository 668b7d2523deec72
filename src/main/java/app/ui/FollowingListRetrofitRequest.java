/*
 * Following-list data source built on FollowingListApi rather than FollowRelationApi. Its keys are
 * FollowRelationQueryParam, only five fields are sent, and it subscribes on IoScheduler2.io();
 * each response is cut down to its items list.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.FollowingItemList;

public final class FollowingListRetrofitRequest extends AbstractDataSource {
    public final FollowingListApi api;

    public FollowingListRetrofitRequest() {
        FollowingListApi.INSTANCE.getClass();
        this.api = ServiceManager.get()
                .getService(IRetrofitService.class)
                .createNewRetrofit(Api.BASE_URL)
                .create(FollowingListApi.class);
    }

    @Override
    public final Object convertKeyActual(Object key) {
        return key;
    }

    @Override
    public final Object convertValActual(Object key, Object listData) {
        // A response that is not a FollowingItemList throws ClassCastException here.
        return ((FollowingItemList) listData).items;
    }

    @Override
    public final Observable4 requestActual(Object key) {
        // Any other key type fails this cast; maxTime, pageToken and similar fields are not sent.
        FollowRelationQueryParam param = (FollowRelationQueryParam) key;
        return this.api.fetchFollowing(param.userId, param.secUserId, param.count, param.offset, param.sourceType)
                .subscribeOn(IoScheduler2.io());
    }
}
