/*
 * Handles the outcome of creating a cross-room channel for a multi-host adapter. On error it
 * either asks the adapter to create the channel again with a higher retry count or, once retries
 * are skipped, disabled or used up, clears the adapter's creating flag, logs, reports and tracks
 * the failure, and tells the adapter that session init failed. On success it clears the same flag
 * and reports. For a resumed channel with resume enabled, it fetches battle info and one or two
 * competition states and zips them into one result handed to the adapter.
 */
package app.ui;

import Y.CompetitionStateMapper;
import Y.LinkmicConsumer;
import Y.LiveInteractApplyDispatcher;

import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfoParams;
import com.bytedance.android.live.liveinteract.match.remote.api.LinkBattleApi;
import com.bytedance.android.live.liveinteract.multihost.core.adapter.MultiHostCrossAdapterImpl;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicCoHostCreateChannelRetrySetting;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveCohostEnableMatchResumeSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostCreateChannelRetrySetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchBeansSettings;

import java.util.List;

import org.json.JSONObject;

public final class CrossChannelCallback implements ResultCallback31 {

    public final MultiHostCrossAdapterImpl adapter;
    public final String source;
    public final String tag;
    public final LinkRoomController linkRoom;
    /**
     * Retries already made; a retry passes this value plus one to the adapter.
     */
    public final int retryCount;

    public CrossChannelCallback(MultiHostCrossAdapterImpl paramMultiHostCrossAdapterImpl, String paramString1, String paramString2, LinkRoomController paramLinkSessionWrapper, int paramInt) {
        this.adapter = paramMultiHostCrossAdapterImpl;
        this.source = paramString1;
        this.tag = paramString2;
        this.linkRoom = paramLinkSessionWrapper;
        this.retryCount = paramInt;
    }

    @Override
    public final void onError(LinkCoreError paramLinkCoreError, Throwable paramThrowable) {
        // Retry channel creation while the retry budget allows it
        if ((!MultiHostCrossAdapterImpl.shouldSkipCreateChannelRetry()) && (CohostCreateChannelRetrySetting.INSTANCE.isEnabled()) && (retryCount < LinkmicCoHostCreateChannelRetrySetting.INSTANCE.getValue())) {
            // Example: with the retry limit set to 2, counts 0 and 1 retry and count 2 falls
            // through to the failure path. Returning here leaves the creating flag set.
            adapter.createChannel(linkRoom, source, retryCount + 1);
            return;
        }
        // The flag is cleared only once no further retry is made, so it stays set across retries.
        adapter.isCreatingChannel.set(false);
        Logger26.logInfo("MultiHostCrossAdapter", StringBuilderUtils.releaseToString(StringBuilderUtils.obtain().append("initLinkMicSession").append(", source=").append(source).append(", createChannel fail, error=").append(paramLinkCoreError).append(", throwable=").append(paramThrowable)));
        EventBuilder11 localEventBuilder2 = new LogEventBuilder();
        localEventBuilder2.putParam(tag, "source", true);
        localEventBuilder2.report("cross_create_channel_fail");
        MatchTracker localMatchTracker = MatchTracker.INSTANCE;
        JSONObject localJSONObject = new JSONObject();
        JsonUtils9.put("path", "create_channel", localJSONObject);
        JsonUtils9.put("log_id", "", localJSONObject);
        // Tracks a resume API error tagged with the create_channel path.
        MatchTracker.trackEvent(localMatchTracker, "resume_server_api_error", localJSONObject, 12);
        adapter.onLinkMicSessionInitFailed("initLinkMicSession");
        if (DebugFlags16.isDebugEnabled()) {
            ToastUtils.show("cross_arc channel fail");
        }
    }

    @Override
    public final void onSuccess(Object result) {
        CreateChannelResult paramCreateChannelResult = (CreateChannelResult) result;
        // Cleared first, so the flag is reset whether or not the result is a resume.
        adapter.isCreatingChannel.set(false);
        Logger26.logInfo("MultiHostCrossAdapter", StringBuilderUtils.releaseToString(StringBuilderUtils.obtain().append("initLinkMicSession").append(", source=").append(source).append(", createChannel success, result=").append(paramCreateChannelResult)));
        EventBuilder11 localEventBuilder = new LogEventBuilder();
        localEventBuilder.putParam(tag, "source", true);
        localEventBuilder.report("cross_create_channel_success");
        if (DebugFlags16.isDebugEnabled()) {
            ToastUtils.show("cross_arc channel success");
        }
        // Unless the channel is resumed and the resume setting is on, nothing more is fetched.
        if ((!paramCreateChannelResult.isResume) || (!LiveCohostEnableMatchResumeSetting.INSTANCE.isEnableCoHostResume())) {
            return;
        }
        // Resumed channel: fetch battle and competition state, then combine the results
        List localList = ListUtils16.mutableListOf(new Observable4[]{Observable4.just(Boolean.TRUE)});
        MultiHostCrossAdapterImpl localMultiHostCrossAdapterImpl = adapter;
        // Battle info for the current room and its owner, using 0 for both when the adapter has no
        // room. This source has no error fallback, so its failure goes to the zip's error
        // consumer.
        localList.add(((LinkBattleApi) ServiceLocator12.getInstance().createApi(LinkBattleApi.class)).getInfo(localMultiHostCrossAdapterImpl.room != null ? localMultiHostCrossAdapterImpl.room.getId() : 0L, 0L, 0L, localMultiHostCrossAdapterImpl.room != null ? localMultiHostCrossAdapterImpl.room.getOwnerUserId() : 0L, 0).compose(new IoMainSchedulerTransformer()).map(new LiveInteractApplyDispatcher(localMultiHostCrossAdapterImpl, 6)));
        MultiHostCrossAdapterImpl m = adapter;
        CompetitionApi competitionApi = (CompetitionApi) ServiceLocator12.getInstance().createApi(CompetitionApi.class);
        CompetitionCommon bizCommon = new CompetitionCommon();
        bizCommon.type = BizType3.TAKE_THE_STAGE.getType();
        bizCommon.channelId = 0L;
        CompetitionInfoParams params = new CompetitionInfoParams();
        params.bizCommon = bizCommon;
        params.roomId = m.room != null ? m.room.getId() : 0L;
        params.needMvp = false;
        // Competition state for the take-the-stage type, channel 0, without MVP data.
        Observable4 mapper = competitionApi.competitionInfo(params).compose(new IoMainSchedulerTransformer()).map(new CompetitionStateMapper(2));
        // On error this source emits a fallback value instead, so a failed competition call does
        // not fail the zip.
        localList.add(mapper.onErrorReturn(TakeStageInfoFallback.INSTANCE));
        // With the beans setting on, a fourth source queries the catch-beans competition the same
        // way, also with a fallback; otherwise the zip combines three sources.
        if (LiveMatchBeansSettings.INSTANCE.isAnchorEnabled()) {
            MultiHostCrossAdapterImpl beansAdapter = adapter;
            CompetitionApi beansApi = (CompetitionApi) ServiceLocator12.getInstance().createApi(CompetitionApi.class);
            CompetitionCommon beansCommon = new CompetitionCommon();
            beansCommon.type = BizType3.CATCH_BEANS.getType();
            beansCommon.channelId = 0L;
            CompetitionInfoParams beansParams = new CompetitionInfoParams();
            beansParams.bizCommon = beansCommon;
            beansParams.roomId = beansAdapter.room != null ? beansAdapter.room.getId() : 0L;
            beansParams.needMvp = false;
            localList.add(beansApi.competitionInfo(beansParams).compose(new IoMainSchedulerTransformer()).map(new CompetitionStateMapper(1)).onErrorReturn(CatchBeansInfoFallback.INSTANCE));
        }
        // Zip emits once every source has emitted. The first consumer gets the combined result and
        // the second gets any error, and both are given the adapter and link room.
        Observable4.zip(localList, CompetitionResultZipper.INSTANCE).subscribe(new LinkmicConsumer(adapter, linkRoom, 10), new LinkmicConsumer(adapter, linkRoom, 11));
    }
}
