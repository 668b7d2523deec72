/*
 * Audience-side show model that fetches show content through ILiveShowApi, passes SEI data to the
 * base handler, and turns content updates into data-channel events. onShowContentUpdated compares
 * the incoming content with the stored content, and returns early if nothing differs. Otherwise it
 * calls the base implementation and reads the stored content back. It then compares the old and
 * stored content to choose which events to send: SEI update start, content changed, next guest,
 * transition start and show end. Events go out only when dataChannel is non-null.
 */
package app.ui

import Y.LiveCallbackConsumer2
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.ILiveShowApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowContentChangedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowEndWhenAnchorResumeLive
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowNextGuestEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowSeiUpdateStart
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowTransitionStartEvent
import com.bytedance.android.live.liveinteract.multilive.model.GetShowContentParams
import com.bytedance.android.live.liveinteract.multilive.model.GetShowContentResponse
import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.ies.sdk.datachannel.DataChannel
import webcast.data.multi_guest_play.ShowContent
import webcast.data.multi_guest_play.ShowListUser

class LiveShowAudienceModel(dataChannel: DataChannel?) : LiveShowBaseModel(dataChannel) {
    init {
        Logger26.info("LiveShowAudienceModel", "init")
    }

    override fun onSeiData(seiData: SeiAppData) {
        handleSeiData(seiData)
    }

    override fun getShowContent(
        getShowContentParams: GetShowContentParams
    ): ApiCall2<ExtraBaseResponse<GetShowContentResponse.ResponseData>> {
        ServiceLocator12.getInstance()
        val api = ServiceLocator12.getService(ILiveShowApi::class.java)
        val observable = api.getShowContent(getShowContentParams)
        // Wraps the API observable with this model's log tags, runs LiveCallbackConsumer2 with
        // this model and 259 on success, then applies IoMainSchedulerTransformer to the result.
        return LiveModelUtils.observe(
            observable,
            "LiveShowAudienceModel",
            "getShowContent"
        ).doOnSuccess(LiveCallbackConsumer2(this, 259))
            .transform(IoMainSchedulerTransformer())
    }

    override fun onShowContentUpdated(showContent: ShowContent?, updateInfo: String?) {
        val old: ShowContent? = this.showContent
        // Only react when the incoming content differs from the current one
        val changed = if (old == null) {
            showContent != null
        } else {
            // When content is already stored, a null incoming value counts as a change. So does
            // any differing scalar field, a config that isSameConfig rejects, or either list that
            // isSameList rejects.
            showContent == null ||
                old.roomId !== showContent.roomId || old.channelId !== showContent.channelId || old.showId !== showContent.showId || old.showStatus !== showContent.showStatus || old.version !== showContent.version || old.showCreateTime !== showContent.showCreateTime ||
                !TimeFormatter4.isSameConfig(old.showConfig, showContent.showConfig) || !TimeFormatter4.isSameList(
                    old.showingAndReadyList,
                    showContent.showingAndReadyList
                ) || !TimeFormatter4.isSameList(
                    old.finishedList,
                    showContent.finishedList
                )
        }
        if (!changed) return

        super.onShowContentUpdated(showContent, updateInfo)
        val current: ShowContent? = this.showContent
        // LiveShowSeiUpdateStart fires only on the step from no stored content to some content,
        // not on later updates.
        if ((old == null) && current != null) {
            dataChannel?.sendEvent(
                LiveShowSeiUpdateStart::class.java,
                current
            )
        }
        dataChannel?.sendEvent(
            LiveShowContentChangedEvent::class.java,
            current
        )
        // The first guest with status 2 is taken from both the old and the new lists, so the two
        // can be compared by linkmicIdStr.
        val oldShowUser: ShowListUser? =
            old?.showingAndReadyList?.firstOrNull { it.status == 2 }
        val newShowUser: ShowListUser? =
            current?.showingAndReadyList?.firstOrNull { it.status == 2 }
        // Example: if the old guest's id is "a" and the new one is "b", the event is sent. If the
        // new guest is missing or has a null id, nothing is sent, even when the old guest had one.
        if (oldShowUser?.linkmicIdStr != newShowUser?.linkmicIdStr && newShowUser?.linkmicIdStr != null) {
            dataChannel?.sendEvent(
                LiveShowNextGuestEvent::class.java,
                NextGuestEventData(
                    this.showContent?.showConfig?.durationPerGuest,
                    this.showContent?.showingAndReadyList
                        ?.firstOrNull { it.status == 2 },
                    this.showContent?.showingAndReadyList,
                    this.showContent?.finishedList
                )
            )
            AnalyticsReporter7.report()
        }
        // Both a non-null transitionInfo and the enabled flag are required.
        if (current?.transitionInfo != null && LiveShowUtil.isTransitionEnabled()) {
            dataChannel?.sendEvent(
                LiveShowTransitionStartEvent::class.java,
                current
            )
        }
        // The end event needs all four conditions: the incoming content is null, the update came
        // from "sei", the previous showStatus was 2, and getShowingUserCount returns 0.
        if ((showContent == null) && updateInfo == "sei" && old?.showStatus == 2 && getShowingUserCount() == 0) {
            dataChannel?.sendEmptyEvent(LiveShowEndWhenAnchorResumeLive::class.java)
        }
    }

    override fun getModelName(): String {
        return "LiveShowAudienceModel"
    }
}
