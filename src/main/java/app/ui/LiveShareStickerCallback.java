/*
 * Handles live card callbacks for a live-share sticker. When playback is prepared, it measures
 * loading time from view creation and resolves the room and anchor ids from the sticker model,
 * falling back to the shared state's room. It then reports the duration, logs a play event unless
 * the viewer is the anchor, and posts follow-up work to the main thread. getPosition picks a
 * gravity from the card controller's state, and most other callbacks are empty.
 */
package app.ui;

import runnables.PlayPreparedRunnable;

import android.view.View;

import com.bytedance.android.livesdk.userservice.UserService;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.liveshare.LiveShareStickerModel;

public final class LiveShareStickerCallback implements LiveCardBridge {
    public final StickerStateHolder stickerState;
    public final LiveShareStickerModel model;

    public LiveShareStickerCallback(StickerStateHolder stickerState, LiveShareStickerModel model) {
        this.stickerState = stickerState;
        this.model = model;
    }

    @Override
    public void onPlayerEvent(PlayerEvent event, Object data) {
    }

    @Override
    public void onAction(String message) {
        Logger.info("LiveShareSticker", "playPrepared s:" + message);
        // Elapsed milliseconds since stickerState.viewCreateTime; for example, a view created at
        // 1000 and prepared at 1450 gives 450.
        long loadingDuration = System.currentTimeMillis() - stickerState.viewCreateTime;
        LiveShareStickerModel anchorCheckModel = this.model;
        LiveRoomStruct roomStruct;
        // True only when the model has a room whose anchor id equals the current user id. A null
        // model or room counts as not the anchor, so the play event is still logged.
        boolean isAnchorSelf = anchorCheckModel != null && (roomStruct = anchorCheckModel.getLiveRoomStruct()) != null
                && roomStruct.getAnchorId() == UserService.getInstance().user().getCurrentUserId();

        // Entry time is stamped after the loading duration has been taken.
        stickerState.enterTime = System.currentTimeMillis();

        LiveShareStickerModel roomModel = this.model;
        LiveRoomStruct modelRoom;
        String roomId;
        // Long.toString never returns null, so the fallback runs only when the model or its room
        // struct is missing.
        if (roomModel == null || (modelRoom = roomModel.getLiveRoomStruct()) == null
                || (roomId = Long.valueOf(modelRoom.id).toString()) == null) {
            LiveRoomStruct liveRoomStruct = stickerState.roomStruct;
            if (liveRoomStruct == null) {
                // With neither the model nor the stored room available, the room id is reported as
                // an empty string.
                roomId = "";
            } else {
                roomId = Long.valueOf(liveRoomStruct.id).toString();
            }
        }

        // Stays empty when neither the model nor the stored state has a room struct.
        String anchorId = "";
        LiveShareStickerModel anchorModel = this.model;
        LiveRoomStruct anchorRoom;
        String modelAnchorId;
        if (anchorModel != null && (anchorRoom = anchorModel.getLiveRoomStruct()) != null
                && (modelAnchorId = Long.valueOf(anchorRoom.getAnchorId()).toString()) != null) {
            anchorId = modelAnchorId;
        } else {
            LiveRoomStruct liveRoomStruct = stickerState.roomStruct;
            if (liveRoomStruct != null) {
                anchorId = Long.valueOf(liveRoomStruct.getAnchorId()).toString();
            }
        }

        // Both ids have been resolved by this point, possibly as empty strings, so the report
        // always runs.
        stickerState.reportLoadingDuration(loadingDuration, roomId, anchorId);

        // Skips the play event when the anchor is watching their own room.
        if (!isAnchorSelf) {
            EventLogBuilder eventLogBuilder = EventFactory.createEvent("livesdk_live_play");
            eventLogBuilder.putValue(anchorId, "anchor_id");
            eventLogBuilder.putValue(roomId, "room_id");
            eventLogBuilder.putValue(stickerState.getEnterMethod(), "enter_method");
            eventLogBuilder.putValue("story_live", "enter_from_merge");
            // Adds the shared channel fields before the event is sent.
            eventLogBuilder.setChannelGlobals();
            eventLogBuilder.eventLogger();
        }

        // The remaining play-prepared work runs later on the main thread.
        MainHandlerProvider.post(new PlayPreparedRunnable(stickerState, 132));
    }

    @Override
    public void bindData(SeiFrameInfo info) {
    }

    @Override
    public void onStart6() {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public boolean shouldHide() {
        return false;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onViewReady(int width, int height, View view) {
        // Size changes are only logged here; nothing is resized.
        Logger.info("LiveShareSticker", "onVideoSizeChange w:" + width + " h:" + height);
    }

    @Override
    public void onReady() {
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public void onReport(String report) {
    }

    @Override
    public void onAttached() {
    }

    @Override
    public Integer getPosition() {
        LiveCardController card;
        LiveCardController card2;
        // Both flags default to false when there is no preview widget or card controller.
        boolean isReleased = false;
        LivePreviewWidgetApi livePreviewWidgetApi = stickerState.livePreviewApi;
        if (livePreviewWidgetApi != null && (card2 = livePreviewWidgetApi.getCardController()) != null) {
            isReleased = card2.isReleased();
        }

        LivePreviewWidgetApi livePreviewWidgetApi2 = stickerState.livePreviewApi;
        boolean isPlaying = livePreviewWidgetApi2 != null && (card = livePreviewWidgetApi2.getCardController()) != null && card.isPlaying();
        Logger.info("LiveShareSticker", "defaultLandscapeAdaptRuleGravity: isMultiGuestInLastScene=" + isReleased + " isCohostInLastScene:" + isPlaying);
        // Returns null when the card is released or playing, otherwise 17. With no controller both
        // flags stay false, so the result is 17.
        return (isReleased || isPlaying) ? null : 17; // center
    }
}
