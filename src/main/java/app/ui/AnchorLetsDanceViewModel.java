/*
 * Drives the anchor's part of the Let's Dance game. A bottom-button click asks the server to start
 * a game and raises isStartingGame, and the later change to PLAYING clears that flag and starts
 * the countdown at the snapshot's start time. While a start is pending, main-spot clicks are
 * ignored; otherwise they open the song-picking page or the rank page, depending on the current
 * phase. Start and finish requests carry the room id and the current snapshot's session id, and
 * either becomes 0 when missing. The start request also carries a duration read from the local
 * dance video.
 */
package app.ui;

import Y.LiveCallbackConsumer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.liveinteract.multiguestv3.main.socialgame.letsdance.api.ILetsDanceServerApi;
import com.bytedance.android.live.liveinteract.multilive.social.model.GameFinishReq;
import com.bytedance.android.live.liveinteract.multilive.social.model.GameStartReq;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceOpenPickSongPageEvent;
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceOpenRankPageEvent;

import java.io.File;
import java.util.List;

/**
 * Anchor-side view model of the Let's Dance game.
 */
public final class AnchorLetsDanceViewModel extends BaseLetsDanceBizViewModel {
    /**
     * Set when a start request is sent. It is cleared when that request fails while being built or
     * subscribed, or when the PLAYING phase arrives. While it is set, onMainSpotClicked returns
     * early, so no page opens mid-start.
     */
    public boolean isStartingGame = false;
    /**
     * Fixed in the constructor to the game material, score effect and layout resource types, and
     * getRequiredResources returns this same list.
     */
    public final List<GameEffectType> requiredResources;

    public AnchorLetsDanceViewModel(Context context, LetsDanceMainSpotBizViewElement container, DataChannel dataChannel) {
        super(context, container, dataChannel);
        List<GameEffectType> list = ListUtils16.listOf(
                GameEffectType.GAME_MATERIAL,
                GameEffectType.SCORE_EFFECT,
                GameEffectType.LAYOUT_RESOURCE);
        this.requiredResources = list;
    }

    @Override
    public final List<GameEffectType> getRequiredResources() {
        return this.requiredResources;
    }

    @Override
    public final void onGamePhaseChanged(GamePhase oldPhase, GamePhase newPhase, Object stateChangeByOther) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("onGamePhaseChanged: ");
        sb.append(oldPhase);
        sb.append(" -> ");
        sb.append(newPhase);
        sb.append(", cause: ");
        sb.append(stateChangeByOther);
        String message = StringBuilderUtils.build(sb);
        Logger26.info("AnchorLetsDanceBizViewModel", message);
        switch (newPhase) {
            case NONE -> {
                Logger26.info("AnchorLetsDanceBizViewModel", "Game Ended");
            }
            case FINISH -> {
                Logger26.info("AnchorLetsDanceBizViewModel", "Game Finished");
            }
            case PREPARING -> {
                Logger26.info("AnchorLetsDanceBizViewModel", "Game is in PREPARING phase, anchor can start the game");
            }
            case PLAYING -> {
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("Game is in PLAYING phase. startTime = ");
                // The snapshot may be absent, and then the log shows null for the start time.
                GameSnapshot snapshot = this.gameInfoLiveData.getValue();
                Long loggedStartTime;
                if (snapshot != null) {
                    loggedStartTime = snapshot.startTime;
                } else {
                    loggedStartTime = null;
                }
                builder.append(loggedStartTime);
                String phaseMessage = StringBuilderUtils.build(builder);
                Logger26.info("AnchorLetsDanceBizViewModel", phaseMessage);
                // Reaching PLAYING means the start request has done its job, and clearing the flag
                // lets main-spot clicks through again.
                this.isStartingGame = false;
                // The snapshot is read again here; without a snapshot or a start time, no
                // countdown is scheduled.
                snapshot = this.gameInfoLiveData.getValue();
                if (snapshot != null) {
                    Long startTimeValue = snapshot.startTime;
                    if (startTimeValue != null) {
                        long startTime = startTimeValue.longValue();

                        long currentTime = TimeUtils5.now();
                        StringBuilder sb2 = StringBuilderUtils.newBuilder();
                        sb2.append("Game will be start in ");
                        // Logs the remaining wait: a start of 10,000 and a current time of 7,000
                        // logs 3000. The value is negative once the start time has passed.
                        sb2.append(startTime - currentTime);
                        String message2 = StringBuilderUtils.build(sb2);
                        Logger26.info("AnchorLetsDanceBizViewModel", message2);

                        LifecycleOwner owner = this.viewElement;
                        // Only a main spot element can show the countdown, and any other owner
                        // type skips it without logging.
                        if (owner instanceof LetsDanceMainSpotBizViewElement) {
                            ((LetsDanceMainSpotBizViewElement) owner).startCountdownLottieAt(startTime, null);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void finishGame() {
        Object result;
        try {
            ILetsDanceServerApi api = (ILetsDanceServerApi) ServiceLocator12.getInstance().get(ILetsDanceServerApi.class);
            GameFinishReq req = new GameFinishReq();
            // An unknown room id becomes 0 instead of stopping the request, and a missing snapshot
            // likewise gives session id 0.
            Long roomId = MultiGuestUtilKt.getRoomId();
            long roomIdValue;
            if (roomId != null) {
                roomIdValue = roomId;
            } else {
                roomIdValue = 0L;
            }
            req.roomId = roomIdValue;
            GameSnapshot snapshot = this.gameInfoLiveData.getValue();
            req.gameSessionId = snapshot != null ? snapshot.gameSessionId : 0L;
            req.source = 2;

            AnchorFinishGameSuccessConsumer successConsumer = AnchorFinishGameSuccessConsumer.INSTANCE;
            AnchorFinishGameErrorConsumer errorConsumer = AnchorFinishGameErrorConsumer.INSTANCE;

            result = api.finishGame(req).subscribe(successConsumer, errorConsumer);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        // Only a failure captured in the catch block gives a non-null error here; after a
        // successful subscribe the result holds the subscription.
        Throwable error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("finishGame error ");
            sb.append(error);
            String message = StringBuilderUtils.build(sb);
            Logger26.error("AnchorLetsDanceBizViewModel", message);
        }
    }

    @Override
    public final void onBottomButtonClicked(String source) {
        setBottomButtonLoading(true);
        Logger26.info("AnchorLetsDanceBizViewModel", "Bottom button clicked by anchor");
        LiveDanceReporter.INSTANCE.reportDanceLiveIconClick(this.dataChannel, "start");
        LetsDanceController controller = getBizView();
        boolean isActive = controller != null ? controller.isGameActive() : false;
        if (isActive) {
            // The flag is raised before the request is built, so main-spot clicks stay blocked for
            // the whole time the request is in flight.
            isStartingGame = true;
            Logger26.info("AnchorLetsDanceBizViewModel", "Anchor starts the game");
            Object result;
            try {
                ILetsDanceServerApi api = (ILetsDanceServerApi) ServiceLocator12.getInstance().get(ILetsDanceServerApi.class);
                GameStartReq req = new GameStartReq();
                Long roomId = MultiGuestUtilKt.getRoomId();
                long roomIdValue;
                if (roomId != null) {
                    roomIdValue = roomId;
                } else {
                    roomIdValue = 0L;
                }
                req.roomId = roomIdValue;
                GameSnapshot snapshot = this.gameInfoLiveData.getValue();
                req.gameSessionId = snapshot != null ? snapshot.gameSessionId : 0L;
                // The duration is read synchronously from the local dance video's metadata, with
                // fallbacks, before the request is sent; see getGameDurationMs.
                req.gameDuration = getGameDurationMs();
                // The server response is passed to a LiveCallbackConsumer2 built with this view
                // model and the selector 0.
                result = api.startGame(req).compose(new IoMainSchedulerTransformer<>()).subscribe(new LiveCallbackConsumer2(this, 0));
                Result2.constructor_impl(result);
            } catch (Throwable e) {
                result = new ResultFailure(e);
                Result2.constructor_impl(result);
            }
            Throwable error = Result2.exceptionOrNull_impl(result);
            if (error != null) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("startGame error ");
                sb.append(error);
                String message = StringBuilderUtils.build(sb);
                Logger26.error("AnchorLetsDanceBizViewModel", message);
                // Resetting both the loading state and the pending-start flag lets the anchor
                // press the button again after a failed start.
                setBottomButtonLoading(false);
                isStartingGame = false;
            }
            Result2.box_impl(result);
        } else {
            Logger26.info("AnchorLetsDanceBizViewModel", "Cannot start game, check conditions");
            setBottomButtonLoading(false);
        }
    }

    @Override
    public final void onMainSpotClicked() {
        if (isStartingGame) {
            Logger26.info("AnchorLetsDanceBizViewModel", "Main spot clicked by anchor, isStartingGame, return");
            return;
        }
        Logger26.info("AnchorLetsDanceBizViewModel", "Main spot clicked by anchor");
        Object value = this.gamePhaseLiveData.getValue();
        if (value != null) {
            GamePhase phase = (GamePhase) value;
            if (phase == GamePhase.PREPARING) {
                String pageType;
                String source;
                pageType = "prepare";
                source = "dance_mic";
                OpenPickSongPageParams pickSongPageParams = new OpenPickSongPageParams(pageType, source);
                this.dataChannel.sendEventWithParam(MultiLetsDanceOpenPickSongPageEvent.class, pickSongPageParams);
            } else if (phase == GamePhase.PLAYING) {
                // Open rank board
                this.dataChannel.sendEvent(MultiLetsDanceOpenRankPageEvent.class);
            } else if (phase == GamePhase.FINISH) {
                // Open rank board
                this.dataChannel.sendEvent(MultiLetsDanceOpenRankPageEvent.class);
            }
        }
    }

    /**
     * Joins the controller's game material path, the platform separator and dance_video.mp4, then
     * reads that file's duration metadata. The result is 120000 when there is no controller or
     * path, or when reading or parsing throws. It is 0 when the metadata has no duration value.
     * onBottomButtonClicked uses the result as the game duration of the start request.
     */
    public final long getGameDurationMs() {
        LetsDanceController controller = getBizView();

        if (controller != null) {
            // Get material path from resource manager
            String materialPath = controller.getResourcePath(GameEffectType.GAME_MATERIAL);
            if (materialPath != null) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append(materialPath);
                sb.append(File.separator);
                sb.append("dance_video.mp4");
                String filePath = StringBuilderUtils.build(sb);

                // Use MediaMetadataRetriever to get duration locally
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(filePath);
                    String durationStr = MediaLocationExtractor.getDuration(retriever);
                    long duration;
                    if (durationStr != null) {
                        // If parsing throws, the catch below takes over and the method ends with
                        // the fixed default.
                        duration = CastLongProtector.parseLong(durationStr);
                    } else {
                        duration = 0;
                    }
                    StringBuilder sb2 = StringBuilderUtils.newBuilder();
                    sb2.append("getDanceVideoDuration, duration=");
                    sb2.append(duration);
                    sb2.append(", filePath=");
                    sb2.append(filePath);
                    String message = StringBuilderUtils.build(sb2);
                    Logger26.info("AnchorLetsDanceBizViewModel", message);
                    return duration;
                } catch (Throwable e) {
                    // The failure is only wrapped, neither logged nor returned, so control falls
                    // through to the fixed default at the end.
                    ResultFailure resultFailure = new ResultFailure(e);
                    Result2.constructor_impl(resultFailure);
                    Result2.box_impl(resultFailure);
                }
            }
        }

        // Fallback duration, used whenever the video duration could not be read from the file.
        return 120000L;
    }
}
