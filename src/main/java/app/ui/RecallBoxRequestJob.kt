/*
 * Fetches a recall box and announcements for the given item ids and folds them into the detail
 * page view model. It suspends on the network fetch, so it must run in a coroutine. The results
 * first update productPack and may then queue a recall popup and set dialog state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpRecallBoxRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

import java.util.LinkedHashMap

class RecallBoxRequestJob(
    private val param: IPdpStarter.PdpEnterParam,
    private val list: List<String>,
    private val viewModel: PdpViewModel,
) {

    suspend fun requestRecallBox() {
        TraceSection.begin("PdpViewModel@209a.requestRecallBox\$1")
        // The maps are copied so that the params appended next land in copyParam and not in the
        // caller's param.
        val copyParam = param.copy(
            requestParams = LinkedHashMap(param.requestParams),
            pdpPreParam = LinkedHashMap(param.pdpPreParam)
        )
        // This runs before the request is built, so traffic_source_list is read after the
        // impression params have been added.
        PdpParamsHelper.appendPageImpressParams(copyParam, copyParam.requestParams)
        val pdpData = PdpApi.fetchRecallBox(
            PdpRecallBoxRequest(
                extraScene = "tt_pdp_delay",
                itemIdList = list,
                trafficSourceList = copyParam.requestParams["traffic_source_list"]
            )
        )
        val recallBox = pdpData?.recallBox
        val announcements = pdpData?.announcements
        // A null response clears announcementDaInfo and nulls both fields on productPack. If
        // productPack was null it stays null.
        viewModel.announcementDaInfo = announcements?.firstOrNull()?.daInfo
        viewModel.productPack = viewModel.productPack?.copy(
            recallBox = recallBox,
            announcements = announcements
        )
        // 召回弹窗
        if (recallBox !== null && recallBox.boxType == 1) {
            // The popup is appended to the existing queue, so entries already queued keep their
            // place ahead of it.
            viewModel.setState {
                copy(
                    announcementQueueList = announcementQueueList + InnerAnnouncementQueue(
                        reason = AnnouncementShowReason.RecallBox(
                            type = recallBox.type,
                            imUrl = recallBox.imageUrl
                        ),
                        needPopHalfDialog = false
                    )
                )
            }
        }
        // 公告
        announcements?.firstOrNull()?.run {
            // This runs only when at least one announcement exists. The dialog params are
            // default-constructed and are not built from that announcement.
            viewModel.setState {
                copy(limitPurchaseInfoDialogParams = LimitPurchaseInfoParams())
            }
        }
        TraceSection.end("PdpViewModel@209a.requestRecallBox\$1")
    }
}
