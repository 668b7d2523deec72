package app.ui

import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.PoiMobParam
import com.ss.android.ugc.aweme.poi.videopublish.eventtrack.IPoiPublishExtensionProvider
import com.ss.android.ugc.aweme.poi.videopublish.eventtrack.event.ChoosePoiEvent
import com.ss.android.ugc.aweme.poi.videopublish.rcmdcell.PoiPublishRcmdListCell
import kotlin.jvm.internal.AFwS254S0000000_22

class ItemClickListener3(val cell: PoiPublishRcmdListCell, val poiCellItem: PoiCellItem) : View.OnClickListener {

    override fun onClick(pv: View) {
        // When the cell can't be selected, show its tip and stop
        val isEnabled: Boolean =
            cell.stateHelper.isEnabled(2)
        if (!isEnabled) {
            val toast = ToastExtension(pv)
            toast.setMessage(
                cell.stateHelper.getPageFields3(
                    pv.context
                )
            )
            toast.show()
            return
        }
        // Update the list state before handling the clicked item
        cell.vm.setState(AFwS254S0000000_22.`get$arr$`(609))
        val poiData: PoiData? = cell.cellView.tag as? PoiData

        val detailedPoiData: PoiData? = poiData?.copy(
            poiMobParam = PoiMobParam(
                poiCellItem.rcmdData?.extensionMisc?.mobParam?.creationId,
                poiCellItem.rcmdData?.extensionMisc?.mobParam?.contentType,
                poiCellItem.rcmdData?.extensionMisc?.mobParam?.shootWay,
                "recommend_poi",
                cell.vm.sourceState?.sourceName,
                null,
                cell.getPoiLabel(),
                "",
                false,
                (cell.vm.state as PoiPublishRcmdState).searchResult.getResult()?.useSessionCache ?: 0,
                poiCellItem.rcmdData?.params,
                null,
                null,
                null
            ),
            anchorName = cell.getPoiLabel()
        )

        //设置当前选中的 poi 信息
        cell.vm.putCellData(detailedPoiData)
        cell.vm.enterMethod = "recommend_poi"
        cell.vm.poiLabel = cell.getPoiLabel()
        cell.vm.lastCell = cell.vm.poiLabel

        var cityCode: String? = null
        var countryCode: String? = null
        detailedPoiData?.poiDetails?.let {
            cityCode = it.cityCode
            countryCode = it.countryCode
        }

        cell.onPoiSelected(detailedPoiData)
        //上报点击 poi 点（添加数据埋点）
        val poiId = detailedPoiData?.poiId ?: ""
        val anchorName = cityCode ?: ""
        val pageParams = poiCellItem.rcmdData?.params
        // Position among the items, not counting the header row when there is one
        val poiIndex = if (poiCellItem.hasHeader) cell.layoutPosition - 1 else cell.layoutPosition
        val logId = cell.getPoiLabel()
        val searchId = cell.getPoiLabel()
        val order = if (poiCellItem.hasHeader) cell.layoutPosition - 1 else cell.layoutPosition
        val useSessionCache: Int? =
            (cell.vm.state as PoiPublishRcmdState).searchResult.getResult()?.useSessionCache ?: 0
        val abilityHost = AbilityHostFinder.find(cell)
        val displayType: Int? = 0
        val enterFrom = cell.vm.sourceState?.sourceName
        val useMethod = cell.vm.useMethod
        val displayIndex = cell.vm.displayIndex
        val pageFinder = PageFinder.via(cell.vm.pageSource)

        FilterLogger.logPoiStatus(detailedPoiData, pageParams?.get("shoot_way"))
        val event: ClaEvent = ChoosePoiEvent()
        event.putParam(enterFrom ?: "video_post_page", "enter_from")
        event.putParam("recommend_poi", "enter_method")
        event.putParam(displayType ?: 0, "is_display_distance")
        event.putParam(poiIndex, "poi_index")
        event.putParam("", "content_source")
        event.putParam(ParamUtils2.toFlag(false), "is_multi_content")
        event.putParam(order, "order")
        if (logId != null) {
            event.putParam(logId, "log_id")
        }
        if (searchId != null) {
            event.putParam(searchId, "search_id")
        }
        abilityHost?.let {
            PoiSearchExtensionProvider.getAllExtensionParams(it, IPoiPublishExtensionProvider::class.java)
                ?.forEach { ext ->
                    ext.param?.let { param ->
                        event.paramList.add(param)
                    }
                }
        }
        event.putParam(useSessionCache, "use_session_cache")
        event.putParam(LbsRecHelper.getLocationEnabledFlag(), "lbs_content_rec_type")
        if ("".isNotEmpty()) {
            event.putParam("", "retag_enter_method")
        }
        event.putParam(
            if (pageParams?.get("rec_poi_id_list").isNullOrEmpty()) "0" else "1",
            "has_model_identify_res"
        )
        ParamUtils2.addParams(event, EventMapFactory.create(null, "choose_poi"))
        FilterLogger.buildPoiParams(detailedPoiData).forEach { (key, value) ->
            event.putParam(value, key)
        }
        event.putParam(useMethod, "use_method")
        event.putParam(displayIndex, "display_index")
        event.putParam(enterFrom, "current_page")
        val btmParams = BtmSDK.createReportParams("c0.d0", pageFinder)
        if (btmParams.isNotEmpty()) {
            btmParams.forEach {
                event.putParam(it.value.toString(), it.key)
            }
        }
        event.send()

        val labelParams = mutableMapOf(
            "enter_from" to "video_post_page",
            "enter_method" to "recommend_poi",
            "poi_id" to poiId,
            "anchor_name" to anchorName,
            "anchor_type" to "poi"
        )
        EventReporter14.reportPoi(detailedPoiData, labelParams)
        EventTracker17.track("add_label", labelParams, null)
    }
}
