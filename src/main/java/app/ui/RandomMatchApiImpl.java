/*
 * Implements RandomMatchApi by forwarding each request and continuation unchanged to the
 * IMultiTopLivePageApi service and returning what the service returns. All three methods run the
 * same steps: check the architecture setting, touch the ServiceProvider instance, look up the
 * service, cast it, and delegate. No state is kept between calls.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.social.model.GetRandomMatchStateReq;
import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchGuestCancelReq;
import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchGuestCancelResp;
import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchStartReq;
import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchStartResp;
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting;
import com.ss.android.ugc.aweme.toplive.util.multi.IMultiTopLivePageApi;

public final class RandomMatchApiImpl implements RandomMatchApi {

    @Override
    public Object getRandomMatchState2(GetRandomMatchStateReq request, PollMatchStateCoroutine callback) {
        if (TiktokLiveTopLiveArchitectureOptSetting.INSTANCE.isArchOpt()) {
            // the singleton is only read here, the request below is the same in both modes
            MultiTopLiveDataManager manager = MultiTopLiveDataManager.INSTANCE;
        }

        ServiceProvider.getInstance();

        // The service is looked up on every call, not cached, so each request goes to whatever
        // implementation the provider returns at that moment.
        var getServiceReturn = ServiceProvider.getService(IMultiTopLivePageApi.class);
        // The cast requires the provider to return an IMultiTopLivePageApi. The result may be the
        // response or a suspension marker and is returned as is.
        return ((IMultiTopLivePageApi) getServiceReturn).getRandomMatchState(request, callback);
    }

    @Override
    public Object cancelRandomMatch(RandomMatchGuestCancelReq request, Continuation<? super ExtraBaseResponse<RandomMatchGuestCancelResp.ResponseData>> continuation) {
        if (TiktokLiveTopLiveArchitectureOptSetting.INSTANCE.isArchOpt()) {
            MultiTopLiveDataManager manager = MultiTopLiveDataManager.INSTANCE;
        }

        ServiceProvider.getInstance();

        var getServiceReturn = ServiceProvider.getService(IMultiTopLivePageApi.class);
        // Cancellation is delegated in the same way, and the response wrapper type matches the
        // interface.
        return ((IMultiTopLivePageApi) getServiceReturn).cancelRandomMatch(request, continuation);
    }

    @Override
    public Object startRandomMatch(RandomMatchStartReq request, Continuation<? super ExtraBaseResponse<RandomMatchStartResp.ResponseData>> continuation) {
        if (TiktokLiveTopLiveArchitectureOptSetting.INSTANCE.isArchOpt()) {
            MultiTopLiveDataManager manager = MultiTopLiveDataManager.INSTANCE;
        }

        ServiceProvider.getInstance();

        var getServiceReturn = ServiceProvider.getService(IMultiTopLivePageApi.class);
        // Starting a match uses the same lookup and delegation as the other two calls.
        return ((IMultiTopLivePageApi) getServiceReturn).startRandomMatch(request, continuation);
    }
}
