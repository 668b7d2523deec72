/*
 * Handles a debounced tap on the POI detail share button. It first reports a
 * click_share_poi_button event. The event's parameters come from the hierarchy data, the detail
 * log params, location params and collect info. Then an A/B flag picks the share path. One path
 * shows a login dialog whose callback shares through doShareInternal. The other opens the share
 * dialog with a video list model taken from the first ShareDataProvider among the data source's
 * components.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.share.PoiDetailShareAssem
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.videolist.model.PoiDetailVideoListModel
import com.ss.android.ugc.tiktok.location_api.service.ILocationService

class PoiShareClickHandler(
    private val shareAssem: PoiDetailShareAssem,
    private val detailResponse: PoiListApi.PoiDetailResponse?
) : DebouncedClickListener(300L) {
    /**
     * A null view ends the click early; otherwise prepareShare runs before the event is reported
     * or any dialog is shown.
     */
    override fun onShareClicked(v: View?) {
        v ?: return
        shareAssem.prepareShare()

        // Without a detail response, is_claimed is reported as an empty string.
        val isClaimedForMob = detailResponse?.isClaimedForMob() ?: ""
        val collectInfo = detailResponse?.collectInfo
        val poiDetailParams = shareAssem.compatAbility<PoiLogReporter>()?.getDetailParams()
        val logPb = collectInfo

        // LinkedHashMap keeps insertion order, and a later put replaces an earlier value for the
        // same key, so location params added at the end can override earlier entries.
        LinkedHashMap<String, String>().apply {
            addModuleParams(AbilityRegistry.getScope(shareAssem))
            put("enter_from", "poi_detail")
            shareAssem.getHierarchyData().let { hierarchyData ->
                put("enter_method", hierarchyData.entranceEnterMethod.orEmpty())
                put("poi_id", hierarchyData.poiId.orEmpty())
                put("poi_city", hierarchyData.poiAnchorData?.poiCityCode.orEmpty())
                put("poi_region_code", hierarchyData.poiAnchorData?.poiRegionCode.orEmpty())
                put("poi_info_source", "google")
                put("previous_page", hierarchyData.entranceEnterPage.orEmpty())
                put("is_claimed", isClaimedForMob)
                putParam("anchor_interact_method", poiDetailParams?.anchorInteractMethod, this)
                // The value is "panel" only when inSheetMode is true; false or null give "detail".
                put(
                    "page_model",

                    if (hierarchyData.inSheetMode == true)
                        "panel"
                    else
                        "detail"
                )
                PageModel.putPageModel(this, hierarchyData.poiAnchorMobData, true)
                put("initial_poi_enter_from", poiDetailParams?.initialEnterFrom.orEmpty())
                put("initial_poi_enter_method", poiDetailParams?.initialEnterMethod.orEmpty())
                put("initial_poi_from_group_id", poiDetailParams?.initialPoiFromGroupId.orEmpty())
                put("poi_detail_enter_from", poiDetailParams?.enterFrom.orEmpty())
            }
            putAll(ServiceManager.get().getService(ILocationService::class.java).getLocationMobParams())
            addCollectInfo(logPb, this)
        }.apply {
            val pageFinder = PageFinderExtData(PageFinder.via(shareAssem.getPageFinderSource()))
            PoiEventReporter.report(
                "click_share_poi_button",
                this,
                pageFinder
            )
        }

        if (!AbTestHelper.instance.isNewShareFlowEnabled()) {
            LoginHelper.showLoginDialog(
                shareAssem.getFragment(),
                "poi_detail",
                "",
                null
            ) {
                // With no detail response, the login callback shares nothing.
                if (detailResponse == null) {
                    return@showLoginDialog
                }
                shareAssem.doShareInternal(null)
            }
        } else {
            val hostActivity = shareAssem.getHostActivity()
            hostActivity ?: return
            var model: PoiDetailVideoListModel? = null
            // If the data source is missing or no component is a ShareDataProvider, model stays
            // null and the dialog receives null.
            shareAssem.findComponent()?.getDataSource()?.let { dataSource ->
                val providers = ArrayList<ShareDataProvider>()
                for ((_, value) in dataSource.components) {
                    if (value is ShareDataProvider) {
                        providers.add(value)
                    }
                }
                model = providers.firstOrNull()?.getVideoListModel()
            }
            shareAssem.showShareDialog(hostActivity, detailResponse, model)
        }
    }
}
