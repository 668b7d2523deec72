/*
 * Fills in the shared request header for link-state calls and sends the calls through a
 * LinkStateApi obtained from ServiceLocator4. Both changeState and getState call buildCommonReq.
 * It reads the optional session, the host app context, the current room and the current user each
 * time it runs, so the header reflects state at the moment of the call. Results come back through
 * the passed continuation.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.platform.statemanager.LinkStateApi;
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ISessionAbility;
import com.bytedance.android.livesdk.model.message.linkcore.Player;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import alrelin.linkmic.common.StateReqCommon;
import alrelin.linkmic.controller.ChangeStateReq;
import alrelin.linkmic.controller.ChangeStateResp;
import alrelin.linkmic.controller.GetStateReq;
import alrelin.linkmic.controller.GetStateResp;

public final class LinkStateOperatorImpl implements LinkStateOperator {
    public final ISessionAbility session;

    /**
     * The session may be null; buildCommonReq then uses defaults for scene and channel id.
     */
    public LinkStateOperatorImpl(ISessionAbility iSessionAbility) {
        this.session = iSessionAbility;
    }

    @Override
    public final Object changeState(ChangeStateReq changeStateReq, SuspendContinuation<? super ApiResponse5<ChangeStateResp>> continuation) {
        Object m;
        // The caller's request object is modified in place: any common header or clientTime it
        // already held is overwritten before sending.
        changeStateReq.common = buildCommonReq();
        changeStateReq.clientTime = TimeUtils3.now();
        ServiceLocator4.getInstance().getClass();
        m = ((LinkStateApi) ServiceLocator4.get(LinkStateApi.class)).changeState(changeStateReq, continuation);
        return m;
    }

    public final StateReqCommon buildCommonReq() {
        Long parsedChannelId;
        long channelId;
        IHostAppContext iHostAppContext = (IHostAppContext) ServiceLocator12.get(IHostAppContext.class);
        ISessionAbility iSessionAbility = this.session;
        StateReqCommon stateReqCommon = new StateReqCommon();
        // Scene 4 is used when there is no session.
        stateReqCommon.scene = iSessionAbility != null ? iSessionAbility.scene() : 4;
        String channelIdText = iSessionAbility != null ? iSessionAbility.getChannelId() : null;
        // Channel id text that is missing or not a valid long becomes 0; for example "123" gives
        // 123 and "abc" gives 0.
        if (channelIdText == null || (parsedChannelId = LongParser.parseLongOrNull(channelIdText)) == null) {
            channelId = 0L;
        } else {
            channelId = parsedChannelId;
        }
        stateReqCommon.channelId = channelId;
        stateReqCommon.appId = iHostAppContext.appId();
        stateReqCommon.liveId = iHostAppContext.liveId();
        DataChannelGlobal dataChannelGlobal = DataChannelGlobal.INSTANCE;
        Room room = ViewUtils.getCurrentRoom();
        // With no current room, the player's room id is 0.
        long roomId = room != null ? room.getId() : 0L;
        stateReqCommon.myself = new Player(roomId, UserService.getInstance().user().getCurrentUserId());
        return stateReqCommon;
    }

    @Override
    public final Object getState(long j, SuspendContinuation<? super ApiResponse5<GetStateResp>> continuation) {
        Object m;
        ServiceLocator4.getInstance().getClass();
        LinkStateApi api = (LinkStateApi) ServiceLocator4.get(LinkStateApi.class);
        GetStateReq getStateReq = new GetStateReq();
        getStateReq.common = buildCommonReq();
        // j is sent as the request's clientVersion.
        getStateReq.clientVersion = j;
        m = api.getState(getStateReq, continuation);
        return m;
    }
}
