/*
 * MediaController that forwards playback commands to the video view held by a PdpWindowVideoHelper
 * and, on openDetail, opens a detail route for that helper's item. Mute, resume, release and
 * restart act on the helper's pdpState and do nothing when it is null; play only clears the
 * helper's playerRef, and pause does nothing. openDetail first clones the page's enter parameters
 * and relabels their track params. It then parses their entrance_info string into a map of string
 * values and builds the feed extras, and finally sets the route parameters and opens the route.
 */
package app.ui;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SeaPdpMediaWindowInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PdpViewModelDelegate;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.TrackParamsContext;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpCreatorVideoSettings;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import X._0Nkk;
import kotlin.Pair;
import kotlin.Unit;

public final class CreatorVideoCallback implements MediaController {
    public final PdpWindowVideoHelper container;

    public CreatorVideoCallback(PdpWindowVideoHelper param) {
        container = param;
    }

    @Override
    public void play() {
        container.playerRef = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void setMuted(boolean mute) {
        // pdpState is read a second time, as a PlayerConfigHandle, so that refreshHost runs after
        // the mute change. Each step is skipped when pdpState is null.
        PdpVideoView vidView = container.pdpState;
        if (vidView != null) {
            vidView.setMutedPlay(mute, FocusMode.ACTIVE);
        }
        PlayerConfigHandle anchor = container.pdpState;
        if (anchor != null) {
            anchor.refreshHost();
        }
    }

    @Override
    public void openDetail() {
        SeaPdpViewModel pdpModel;
        IPdpStarter.PdpEnterParam pdpEnterParam;
        IPdpStarter.PdpEnterParam roomInfo;
        PdpWindowVideoHelper host = container;
        Aweme aweme = host.aweme;
        // Without an item there is no id to route to, so nothing happens and isVisible stays
        // unchanged.
        if (aweme == null) {
            return;
        }
        // isVisible is set before any routing work, so it stays true even if a later step throws.
        host.isVisible = true;
        PdpViewModelDelegate viewModel = host.lazyMediaWindow.getValue();
        // A missing view model delegate, view model or enter param leaves roomInfo null. That
        // leads to empty log params further down.
        if (viewModel == null || (pdpModel = viewModel.viewModel) == null ||
            (pdpEnterParam = pdpModel.enterParam) == null) {
            roomInfo = null;
        } else {
            // The enter param is copied with every field passed through unchanged. Only the copy's
            // track params are written to afterwards.
            IPdpStarter.PdpEnterParam clonedPdpParam = pdpEnterParam.copy(
                pdpEnterParam.requestParams, pdpEnterParam.orderRequestParams,
                pdpEnterParam.trackParams, pdpEnterParam.pipeParams,
                pdpEnterParam.visitReportParams, pdpEnterParam.fullScreen,
                pdpEnterParam.checkedSkuIds, pdpEnterParam.expandHeight,
                pdpEnterParam.collapsedHeight, pdpEnterParam.collapsible,
                pdpEnterParam.playerControl, pdpEnterParam.isPromotionPage,
                pdpEnterParam.productEnterContext, pdpEnterParam.pdpCacheKey,
                pdpEnterParam.pdpPreParam, pdpEnterParam.preTrackNodeId,
                pdpEnterParam.awemeId, pdpEnterParam.clickFrom,
                pdpEnterParam.bizType, pdpEnterParam.enterViewName,
                pdpEnterParam.ocpContext, pdpEnterParam.ocpFlag,
                pdpEnterParam.ocpOrderId, pdpEnterParam.selectedAddressId,
                pdpEnterParam.btmToken, pdpEnterParam.route,
                pdpEnterParam.schemaChainKey, pdpEnterParam.autoOpenSku,
                pdpEnterParam.autoOpenSkuPanelClickFrom,
                pdpEnterParam.containerParams,
                pdpEnterParam.isFromPdpAddCartAfterToastEntrance,
                pdpEnterParam.autoAddToCart, pdpEnterParam.pdpPreviousPageId,
                pdpEnterParam.trackId, pdpEnterParam.recipientInfoId
            );
            Map<String, Object> trackParams = clonedPdpParam.getTrackParams();
            if (trackParams != null) {
                trackParams.put("page_name", "picture_detail");
                trackParams.put("previous_page", "product_detail");
            }
            roomInfo = clonedPdpParam;
        }
        // getTrackParams is declared to return a Map, so this instanceof check filters out only
        // null.
        Object rawInfo = roomInfo == null ? null : roomInfo.getTrackParams();
        if (!(rawInfo instanceof Map)) {
            rawInfo = null;
        }
        Map<?, ?> trackMap = (Map<?, ?>) rawInfo;
        Object rawEntrance = trackMap == null ? null : trackMap.get("entrance_info");
        // entrance_info is used only when it is stored as a string; any other type leaves roomData
        // null.
        String roomData = rawEntrance instanceof String ? (String) rawEntrance : null;
        Object roomStrings;
        try {
            // Any throwable from parsing or from iterating the result is caught and stored as a
            // ResultFailure. This includes the NullPointerException from a null result.
            Map<String, Object> fromJson = GsonProvider8.fromJson(roomData, new ObjectMapTypeToken().getType());
            LinkedHashMap<Object, Object> stringOnly = new LinkedHashMap<>();
            // Non-string values are dropped. For example, {"request_id":"r1","rank":3} keeps only
            // request_id.
            for (Map.Entry<String, Object> entry : fromJson.entrySet()) {
                if (entry.getValue() instanceof String) {
                    stringOnly.put(entry.getKey(), entry.getValue());
                }
            }
            // The strings are copied again, into a LinkedHashMap whose initial capacity comes from
            // _0Nkk.LIZIZ of the string count, and each value is cast to String.
            LinkedHashMap<Object, Object> mappedEntries = new LinkedHashMap<>(_0Nkk.LIZIZ(stringOnly.size()));
            for (Map.Entry<Object, Object> item : stringOnly.entrySet()) {
                mappedEntries.put(item.getKey(), (String) item.getValue());
            }
            roomStrings = new HashMap<>(mappedEntries);
            // The return value of Result2.constructorImpl is not kept, so roomStrings itself holds
            // either the map or the ResultFailure.
            Result2.constructorImpl(roomStrings);
        } catch (Throwable e) {
            roomStrings = new ResultFailure(e);
            Result2.constructorImpl(roomStrings);
        }
        // Result2.isFailureImpl decides whether roomStrings is discarded. When it is, roomParams
        // becomes an empty map, so roomParams is non-null from here on.
        HashMap<String, String> roomParams = (HashMap<String, String>) (Result2.isFailureImpl(roomStrings) ? null : roomStrings);
        if (roomParams == null) {
            roomParams = new HashMap<>();
        }
        HashMap<String, String> feedExtra = new HashMap<>();
        feedExtra.put("pdp_enter_from", "from_creator_video_window");
        // request_body is the toString of _0Nkk.LIZJ applied to a pair holding the item id.
        feedExtra.put("request_body", _0Nkk.LIZJ(new Pair<>("id", container.aweme == null ? null : container.aweme.getAid())).toString());
        // Both settings values are optional. Each extra is added only when its Integer is
        // non-null, and it is sent as a decimal string, so 5 becomes "5".
        EcSeaPdpCreatorVideoSettings.EcSeaPdpCreatorVideoModel creatorConfig = EcSeaPdpCreatorVideoSettings.defaultModel;
        Integer offsetCount = creatorConfig.loadMoreVideoDetailCount;
        if (offsetCount != null) {
            feedExtra.put("detail_load_page_count", String.valueOf(offsetCount.intValue()));
        }
        Integer realOffset = creatorConfig.clickIntoFeedOffset;
        if (realOffset != null) {
            feedExtra.put("click_into_inner_feed_offset", String.valueOf(realOffset.intValue()));
        }
        try {
            // entrance_info is serialised by JsonMapUtils6.toJson on its own and then again inside
            // the outer map, so it arrives as a nested string. request_id is null when the parsed
            // entrance data had none.
            feedExtra.put("module_da_info", JsonMapUtils6.toJson(MapUtilsKt.mapOfPairs(
                new Pair<>("entrance_info", JsonMapUtils6.toJson(roomParams)),
                new Pair<>("request_id", roomParams.get("request_id")),
                new Pair<>("source_previous_page", container.extraParams.get("source_previous_page")),
                new Pair<>("source_module", container.extraParams.get("source_module"))
            )));
            Result2.constructorImpl(Unit.INSTANCE);
        } catch (Throwable th) {
            // The failure result is discarded. Its only effect is that module_da_info is missing
            // from feedExtra, and routing continues.
            Result2.constructorImpl(new ResultFailure(th));
        }
        feedExtra.put("vod_tag", "gec_window_creator_video");
        SmartRoute route = SmartRouter.buildRoute(container.context, "//aweme/detail");
        route.withParam("id", aweme.getAid());
        SeaPdpMediaWindowInfo windowInstance = container.mediaWindowInfo;
        // ids is passed as null when there is no media window info.
        route.withParam("ids", windowInstance == null ? null : windowInstance.videoIds);
        route.withParam("video_from", "from_sea_pdp_creator_video");
        route.withParam("video_type", 126);
        TrackParamsContext pdpTrack = container.trackParams;
        // enter_from falls back to an empty string when there is no track context, or when
        // previous_page is missing or not a string.
        Object rawEntranceVal = pdpTrack == null ? null : pdpTrack.params.get("previous_page");
        String extraPage = rawEntranceVal instanceof String ? (String) rawEntranceVal : null;
        route.withParam("enter_from", extraPage == null ? "" : extraPage);
        route.withParam("feed_param_extra", feedExtra);
        PageStateContext windowIns = container.lazyPlayerView.getValue();
        // product_id is read from the page state by key. It falls back to an empty string when the
        // state or the value is missing or is not a string.
        Object visAccessor = windowIns == null ? null : PageStateContext.getValue(windowIns, "product_id");
        String stateName = visAccessor instanceof String ? (String) visAccessor : null;
        if (stateName == null) {
            stateName = "";
        }
        route.withParam("product_id", stateName);
        route.withParam("feed_param_log_extra", roomParams);
        route.withParam("activity_has_activity_options", false);
        route.withParam("video_current_position", container.pageIndex);
        route.open();
    }

    @Override
    public void release() {
        // release and restart both call pauseMedia with FocusMode.PASSIVE, and both are no-ops
        // when pdpState is null.
        PdpVideoView ctx = container.pdpState;
        if (ctx != null) {
            ctx.pauseMedia(FocusMode.PASSIVE);
        }
    }

    @Override
    public void resume() {
        PdpVideoView vidView = container.pdpState;
        if (vidView != null) {
            // The trigger is set only while the static playMediaFlag is true. playerReady and
            // resetMediaState(null) run either way.
            if (PdpVideoView.playMediaFlag) {
                vidView.setTrigger("playMedia");
            }
            vidView.playerReady = true;
            vidView.resetMediaState(null);
        }
    }

    @Override
    public boolean isMuted() {
        // Reports not muted when there is no video view.
        PlayerConfigHandle anchor = container.pdpState;
        if (anchor != null) {
            return anchor.muted;
        }
        return false;
    }

    @Override
    public void restart() {
        PdpVideoView localPlayerManager = container.pdpState;
        if (localPlayerManager != null) {
            localPlayerManager.pauseMedia(FocusMode.PASSIVE);
        }
    }
}
