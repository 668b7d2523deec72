/*
 * Handles one M2 Outreach signal for an M2BannerAssem, driving its bannerState to DISMISS or
 * TOP_SHOW. receive() runs its gates in a fixed order: fetch error, parse, one-time strategyKey
 * claim, frequency check, then exit-strategy check. Every failing gate except the claim sets
 * DISMISS with null data, and each exit closes the trace section opened at the start. Passing
 * every gate reports client_will_show and publishes an InboxBannerItemData whose onDismissed
 * callback clears the show state and records frequency.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.inbox.banner.model.DynamicInboxBanner
import com.ss.android.ugc.aweme.notification.banner.protocol.M2BannerAssem

/**
 * m2信号到来处理协程
 */
class M2SignalReceiveCoroutine(
    private val result: FetchResult2,
    private val assem: M2BannerAssem,
    private val contentParam: n,
    private val timing: String,
) {

    suspend fun receive() {
        Trace.beginSection("M2BannerAssem@ec5e.onM2SignalReceive$2")
        if (result.errorCode != 0) {
            assem.bannerState.setValue(BannerLoadState.DISMISS to null)
            Trace.endSection("M2BannerAssem@ec5e.onM2SignalReceive$2")
            return
        }
        // Unlike BannerOutreachManager, parsing is not wrapped in runCatching, so a Gson exception
        // propagates out of receive().
        val newUIData = GsonUtils.toBean(contentParam, DynamicInboxBanner::class.java).inboxBannerInfo
        if (newUIData == null) {
            assem.bannerState.setValue(BannerLoadState.DISMISS to null)
            NoticeEventReporter.reportParseFailure(contentParam, timing)
            Trace.endSection("M2BannerAssem@ec5e.onM2SignalReceive$2")
            return
        }
        NoticeEventReporter.reportEvent(
            "client_receive", newUIData.eventParams
        )
        // The check and the add run under the assem's lock, so two concurrent signals cannot both
        // claim one strategyKey. A null key, or one already in trackedBannerKeys, yields false.
        val checkCanShow = synchronized(assem) {
            newUIData.strategyKey?.takeIf { !assem.trackedBannerKeys.contains(it) }?.let {
                assem.trackedBannerKeys.add(it)
                true
            } ?: false
        }
        // A rejected claim returns without touching bannerState, so a repeated strategyKey leaves
        // the current banner as it is.
        if (!checkCanShow) {
            Trace.endSection("M2BannerAssem@ec5e.onM2SignalReceive$2")
            return
        }

        // 检查频控
        if (!assem.shouldShowByFrequency(newUIData)) {
            assem.bannerState.setValue(BannerLoadState.DISMISS to null)
            Trace.endSection("M2BannerAssem@ec5e.onM2SignalReceive$2")
            return
        }

        // 检查退出策略
        if (!assem.shouldShowByExitStrategy(newUIData)) {
            assem.bannerState.setValue(BannerLoadState.DISMISS to null)
            Trace.endSection("M2BannerAssem@ec5e.onM2SignalReceive$2")
            return
        }

        NoticeEventReporter.reportEvent(
            "client_will_show", newUIData.eventParams
        )

        // 设置为顶部展示状态，没有 strategyKey 时不带 banner 数据
        assem.bannerState.setValue(BannerLoadState.TOP_SHOW to (newUIData.strategyKey?.let { bannerKey ->
            InboxBannerItemData(
                bannerName = InboxBannerNameDefault.REDIRECT_TO_M2_BANNER.tag,
                bannerKey = bannerKey,
                title = newUIData.title.orEmpty(),
                iconUrl = newUIData.iconUrl,
                content = newUIData.content,
                schemaUrl = newUIData.schemaUrl,
                actionText = TextContent5(
                    title = newUIData.buttonInfo?.title.orEmpty(),
                    schemaUrl = newUIData.buttonInfo?.schemaUrl.orEmpty()
                ),
                showCloseButton = newUIData.closeButton == true,
                eventParams = newUIData.eventParams,
                onDismissed = { endShow ->
                    if (assem.bannerState.valueIs(BannerLoadState.TOP_SHOW)) {
                        // set() runs only while the state is TOP_SHOW; the setValue below then
                        // clears the paired data in either case.
                        assem.bannerState.set(BannerLoadState.DISMISS)
                    }
                    assem.activeBanner = null
                    assem.upsertFrequencyRecord(
                        newUIData, TemporalCondition.Scene.SCENE_BANNER
                    )
                    assem.bannerState.setValue(BannerLoadState.DISMISS to null)
                    if (endShow != true) {
                        // Only endShow == true skips the cancel report; false and null both send
                        // it.
                        NoticeEventReporter.reportEvent(
                            NOTICE_EVENT_CLIENT_CANCEL_SHOW, newUIData.eventParams
                        )
                    }
                }
            )
        }))
        Trace.endSection("M2BannerAssem@ec5e.onM2SignalReceive$2")
    }
}
