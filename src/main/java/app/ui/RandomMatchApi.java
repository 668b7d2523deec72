/*
 * Declares the three random-match calls: read state, cancel, and start. Each takes its request
 * plus a continuation and returns Object, which is either the response wrapper or the coroutine
 * suspension marker.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.social.model.GetRandomMatchStateReq;
import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchGuestCancelReq;
import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchGuestCancelResp;
import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchStartReq;
import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchStartResp;

public interface RandomMatchApi extends ApiOperator {

    /**
     * State polling is the only call that takes a PollMatchStateCoroutine as its continuation; the
     * other two take a generic continuation.
     */
    public abstract /* suspend fun */ Object getRandomMatchState2(GetRandomMatchStateReq request, PollMatchStateCoroutine callback);

    public abstract /* suspend fun */ Object cancelRandomMatch(RandomMatchGuestCancelReq request, Continuation<? super ExtraBaseResponse<RandomMatchGuestCancelResp.ResponseData>> continuation);

    public abstract /* suspend fun */ Object startRandomMatch(RandomMatchStartReq request, Continuation<? super ExtraBaseResponse<RandomMatchStartResp.ResponseData>> continuation);
}
