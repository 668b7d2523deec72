/*
 * Handles the reply to a live-room request made for an ad. On a room with a positive id and status
 * 2 and a buildable enter config, it stores the room id on the author, prepares the config with
 * the source, enters the room and clears the ad live cache. When the reply is null or
 * unsuccessful, or the room fails the id or status check, it resets the author's room id to 0,
 * shows a toast unless the source is 42, and tells the callback the live is unavailable. It also
 * logs live_show_failed and posts a cover event, and for sources 1 and 2 a live-end event when the
 * ad has no web URL. Transport failures show a fail toast, may report the ad scene, and log the
 * same failure events.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.ies.ugc.aweme.commercialize.scene.api.IAdSceneService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.AwemeSplashInfo;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.live.response.BaseResponse;
import com.ss.android.ugc.aweme.live.response.Extra;
import com.ss.android.ugc.aweme.profile.model.User;

public final class LiveRoomRequestCallback implements NetworkCallback<BaseResponse<Room, Extra>> {

    public final IAdSceneService adSceneService;

    public final Aweme aweme;

    public final Context context;

    public final int source;

    public final User user;

    public final LiveRoomCallback2 callback;

    public LiveRoomRequestCallback(IAdSceneService iAdSceneService, Aweme aweme, Context context, int i, User user, LiveRoomCallback2 liveRoomCallback) {
        this.adSceneService = iAdSceneService;
        this.aweme = aweme;
        this.context = context;
        this.source = i;
        this.user = user;
        this.callback = liveRoomCallback;
    }

    @Override
    public final void onFailure(ApiCall<BaseResponse<Room, Extra>> gg, Throwable th) {
        // The shared requesting flag is cleared as the first step of both callbacks, so it is
        // reset on every outcome, including the early returns in onResponse.
        AdLiveRoomChecker.requesting = false;
        Context context = this.context;
        // The fail toast runs in a coroutine launched on a main-dispatcher scope instead of being
        // shown directly from the callback.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(Dispatchers2.main), null, null,
                new ShowTopViewLiveOpenFailToastAction(context, null), 3);
        IAdSceneService adSceneService = this.adSceneService;
        // The ad scene is reported only when a scene service exists and currently has a scene.
        boolean hasScene = adSceneService != null && adSceneService.getCurrentScene() != null;
        if (hasScene) {
            AdFacade.reportAdScene(this.context, this.aweme, this.source);
        }
        AdEventLogger4.logEvent(this.context, "live_show_failed", this.aweme, AdEventLogger4.buildLogExtra(this.context, this.aweme));
        AdEventFactory2.create("draw_ad", "live_show_failed", this.aweme.getAwemeRawAd()).send();
    }

    @Override
    public final void onResponse(ApiCall<BaseResponse<Room, Extra>> gg, ApiResponse<BaseResponse<Room, Extra>> ve) {
        AdLiveRoomChecker.requesting = false;
        AwemeRawAd awemeRawAd = this.aweme.getAwemeRawAd();
        // 标记已经请求过直播间
        if (awemeRawAd != null) {
            // This runs before the reply is inspected, so the splash flag becomes true after any
            // response, successful or not.
            AwemeSplashInfo splashInfo = awemeRawAd.getSplashInfo();
            if (splashInfo != null) {
                splashInfo.hasUpdateLiving = true;
            }
        }
        // A null response object is treated like an unsuccessful one and leads to the unavailable
        // path below.
        boolean isSuccess = ve != null ? ve.isSuccessful() : false;
        Long l = null;
        if (isSuccess) {
            BaseResponse<Room, Extra> response = ve.body;
            if (response != null) {
                Room room = (Room) response.data;
                if (room != null && room.getId() > 0L) {
                    BaseResponse<Room, Extra> response1 = ve.body;
                    if (response1 != null) {
                        Room room1 = (Room) response1.data;
                        if (room1 != null && room1.getStatus() == 2) {
                            ILiveOuterService liveOuterService = ServiceManager.get().getService(ILiveOuterService.class);
                            if (liveOuterService != null) {
                                LiveService legacyHolder = liveOuterService.getLiveRoomService();
                                // If the outer service, the room service or the built config is
                                // null, control reaches the bare return below and none of the
                                // unavailable handling runs.
                                EnterRoomConfig enterRoomConfig = legacyHolder != null ? legacyHolder.buildEnterRoomConfig(ve.body.data) : null;
                                if (enterRoomConfig != null) {
                                    User author = this.aweme.getAuthor();
                                    if (author != null) {
                                        BaseResponse<Room, Extra> response2 = ve.body;
                                        if (response2 != null) {
                                            Room room2 = (Room) response2.data;
                                            if (room2 != null) {
                                                l = room2.getId();
                                            }
                                        }
                                        // The author's room id is set only when the room is
                                        // entered; the unavailable path sets it to 0 instead.
                                        author.roomId = l;
                                    }
                                    // The config is prepared with this source before enterRoom
                                    // receives it.
                                    AdLiveUtils.prepareEnterRoomConfig(this.aweme, enterRoomConfig, this.source);
                                    ServiceManager.get().getService(ILiveOuterService.class).getRoomEnterService()
                                            .enterRoom(this.context, this.user, enterRoomConfig);
                                    IAdSceneService service30 = this.adSceneService;
                                    if (service30 != null && service30.getCurrentScene() != null) {
                                        AdFacade.reportAdScene(this.context, this.aweme, this.source);
                                    }
                                    AdLiveUtils.clearAdLiveCache();
                                    return;
                                }
                            }
                            // Reached when the room is live but no enter config could be built; it
                            // returns with no toast, no callback and no logging.
                            return;
                        }
                    }
                }
            }
        }
        // Unavailable path: a null or unsuccessful reply, an empty body, a missing room, an id of
        // 0 or below, or a status other than 2.
        User author2 = this.aweme.getAuthor();
        if (author2 != null) {
            author2.roomId = 0L;
        }
        // Source 42 only skips the toast; the rest of the unavailable handling still runs.
        if (this.source != 42) {
            Context context = this.context;
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(Dispatchers2.main), null, null,
                    new ShowTopViewLiveOpenSuccessToastAction(context, null), 3);
        }
        this.callback.onLiveUnavailable();
        AdEventLogger4.logEvent(this.context, "live_show_failed", this.aweme, AdEventLogger4.buildLogExtra(this.context, this.aweme));
        AdEventFactory2.create("draw_ad", "live_show_failed", this.aweme.getAwemeRawAd()).send();
        EventBus2.post(new CoverRef(this.aweme.getAid(), this.source));
        int i = this.source;
        // For sources 1 and 2, a LiveEndEvent is posted only when the raw ad is missing or its web
        // URL is null or empty; a non-empty web URL returns before the post.
        if (i == 2 || i == 1) {
            AwemeRawAd awemeRawAd2 = this.aweme.getAwemeRawAd();
            if (awemeRawAd2 != null) {
                String webUrl = awemeRawAd2.getWebUrl();
                if (webUrl != null && webUrl.length() != 0) {
                    return;
                }
            }
            EventBus2.post(new LiveEndEvent(this.aweme.getAid()));
        }
    }

}
