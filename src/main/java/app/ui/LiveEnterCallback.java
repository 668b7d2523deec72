/*
 * Network callback for a live-room lookup that resumes a suspended router continuation with one
 * RouterResult on each path. A reply counts as enterable only when its body holds a room with a
 * positive id and status 2, and the live room service can build an enter-room config from it. In
 * that case the config is prepared with the handler's enter source and scene extras, the room is
 * entered, and ROUTE_SUCCESS is returned. Other outcomes resume with CONDITION_MISMATCH or
 * LIVE_STATUS_CHANGED, and a transport failure resumes with NETWORK_FAILED.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.commercialize.live.service.ICommercializeLiveService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.live.response.BaseResponse;
import com.ss.android.ugc.aweme.live.response.Extra;
import com.ss.android.ugc.aweme.profile.model.User;

public final class LiveEnterCallback implements NetworkCallback<BaseResponse<Room, Extra>> {

    public final Aweme aweme;

    public final User user;

    public final LiveJumpHandler liveJumpHandler;

    public final Continuation<RouterResult> continuation;

    public LiveEnterCallback(CancellableContinuation2 continuation, Aweme aweme, LiveJumpHandler liveJumpHandler, User user) {
        this.continuation = continuation;
        this.aweme = aweme;
        this.liveJumpHandler = liveJumpHandler;
        this.user = user;
    }

    @Override
    public final void onFailure(ApiCall<BaseResponse<Room, Extra>> gg, Throwable th) {
        // The failure is posted as a live_show_failed ad event under the handler's event tag
        // before the continuation resumes.
        AdEventFactory2.create(liveJumpHandler.getEventTag(), "live_show_failed", AdUtils2.getRawAd(aweme)).post();
        Continuation<RouterResult> cont = this.continuation;
        RouterResult result = LiveJumpHandler.NETWORK_FAILED;
        Result2.constructor_impl(result);
        // The waiting router is resumed with NETWORK_FAILED as its value, and no exception is
        // passed along.
        cont.resumeWith(result);
    }

    @Override
    public final void onResponse(ApiCall<BaseResponse<Room, Extra>> gg, ApiResponse<BaseResponse<Room, Extra>> ve) {
        Continuation<RouterResult> cont;
        LiveJumpHandler liveJumpHandler;
        LiveService liveService;
        Aweme aweme;
        if (ve.isSuccessful()) {
            cont = this.continuation;
            BaseResponse<Room, Extra> response = ve.body;
            EnterRoomConfig requestObject = null;
            if (response != null) {
                Room room = (Room) response.data;
                // Status 2 is the only room status accepted. A missing body or room, an id of 0 or
                // below, or any other status falls through to LIVE_STATUS_CHANGED.
                if (room != null && room.getId() > 0 && room.getStatus() == 2) {
                    aweme = this.aweme;
                    liveJumpHandler = this.liveJumpHandler;
                    User user = this.user;
                    liveService = ServiceManager.get().getService(ILiveOuterService.class).getLiveRoomService();
                    // The live room service can be absent; requestObject then stays null and the
                    // route ends with CONDITION_MISMATCH instead of LIVE_STATUS_CHANGED.
                    if (liveService != null) {
                        requestObject = liveService.buildEnterRoomConfig(room);
                    }
                    if (requestObject != null) {
                        // Order matters: the config is filled with the enter source and scene
                        // extra params before enterRoom receives it, and onEnterRoom is notified
                        // only afterwards.
                        ServiceManager.get().getService(ICommercializeLiveService.class).prepareEnterRoomConfig(
                                aweme, requestObject, liveJumpHandler.getEnterSource(), liveJumpHandler.sceneInfo.extraParams
                        );
                        ServiceManager.get().getService(ILiveOuterService.class).getRoomEnterService().enterRoom(
                                liveJumpHandler.getContext(), user, requestObject
                        );
                        ServiceManager.get().getService(ICommercializeLiveService.class).onEnterRoom();
                    } else {
                        RouterResult result = RouterResult.CONDITION_MISMATCH;
                        Result2.constructor_impl(result);
                        cont.resumeWith(result);
                        return;
                    }
                    // ROUTE_SUCCESS is resumed once enterRoom has been called, and no further
                    // outcome of the entry is read here.
                    RouterResult result2 = RouterResult.ROUTE_SUCCESS;
                    {
                        Result2.constructor_impl(result2);
                        cont.resumeWith(result2);
                    }
                    return;
                }
            }
            // Reached when the body or room is null, or when the room fails the id or status
            // check.
            RouterResult result3 = LiveJumpHandler.LIVE_STATUS_CHANGED;
            {
                Result2.constructor_impl(result3);
                cont.resumeWith(result3);
            }
        } else {
            // An unsuccessful response is reported the same way as a room that is no longer live;
            // only onFailure produces NETWORK_FAILED.
            cont = continuation;
            RouterResult result3 = LiveJumpHandler.LIVE_STATUS_CHANGED;
            {
                Result2.constructor_impl(result3);
                cont.resumeWith(result3);
            }
        }
    }

}
