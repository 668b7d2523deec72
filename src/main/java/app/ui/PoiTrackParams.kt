/*
 * Assembles the tracking parameter map for a POI detail page. buildTrackParamsFromFragment pulls
 * the entry info, response and page info out of the fragment's data source and passes them, with
 * the fragment, to buildTrackParams, which can also be called directly with those pieces. The
 * result holds a single "poi_extra" entry whose nested map groups metadata, router, technical and
 * general tracking values. Most missing inputs are passed on as empty strings.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.slash.data.PageInfo

internal object PoiTrackParams {

    fun buildTrackParamsFromFragment(
        fragment: Fragment?,
        instanceId: String?,
        launchInfo: PoiLaunchInfo,
    ): Map<String, Any> {
        // A null fragment, or one PoiDetailResolver cannot turn into a data source, leaves every
        // derived input null, and buildTrackParams then uses its fallbacks.
        val dataSource = fragment?.let { PoiDetailResolver.asCustomFragment(it) }
        // enterInfo and response both come from the value of createContext(), which is called once
        // for each of them.
        val enterInfo = dataSource?.createContext()?.value?.enterInfo
        val pageInfo = dataSource?.pageInfo
        val response = dataSource?.createContext()?.value?.response
        return buildTrackParams(fragment, dataSource, instanceId, launchInfo, enterInfo, response, pageInfo)
    }

    fun buildTrackParams(
        fragment: Fragment?,
        dataSource: PoiDataSource?,
        instanceId: String?,
        launchInfo: PoiLaunchInfo,
        enterInfo: PoiDetailParams2?,
        response: PoiListApi.PoiDetailResponse?,
        pageInfo: PageInfo?,
    ): Map<String, Any> {
        // -1 marks a missing fragment or arguments bundle; a bundle that lacks the key yields
        // Bundle's default of 0 instead.
        val pageStartTs = fragment?.arguments?.getLong("page_start_ts") ?: -1L
        val channel = launchInfo.geckoChannel
        // Without a gecko channel no version lookup is made, and the spark, lynx and gecko version
        // fields below receive null.
        val runtimeVersions = if (channel != null) {
            PoiVersionResolver.resolve(channel)
        } else {
            null
        }
        return arrayOf(
            "poi_extra" to arrayOf(
                "page_start_ts" to pageStartTs,
                "poi_session_id" to (
                    fragment?.let {
                        // The session id comes from the PoiSource state registered under the
                        // default key for the fragment's host; it is an empty string when there is
                        // no fragment or no such state.
                        SourceRegistry.findState(
                            it.obtainHost(null),
                            "source_default_key",
                            PoiSource::class.java,
                            null,
                        )
                    }?.source?.sessionId ?: ""
                    ),
                "instance_id" to (instanceId ?: ""),
                "refresh_code" to when {
                    // With no data source the load counts as "first". Otherwise "act" results when
                    // either the instance's key index or the page index is above zero, e.g. index
                    // 0 with pageIndex 2 gives "act", while both at 0 give "first".
                    dataSource == null -> "first"
                    // both counters are always read before the check
                    (dataSource.indexOfKey(instanceId) > 0) or (dataSource.pageIndex > 0) -> "act"
                    else -> "first"
                },
                "sheet_biz_name" to (enterInfo?.sheetBizName ?: ""),
                "poi_meta_data" to LinkedHashMap<String, Any?>().also { map ->
                    PoiParamUtils.putParam(map, "collect_info", response?.collectInfo ?: "")
                    // The log id is the impression id from the page's log data, or empty when page
                    // info or its log data is absent.
                    PoiParamUtils.putParam(map, "log_id", pageInfo?.logPb?.imprId ?: "")
                    PoiParamUtils.putParam(map, "poi_city", response?.cityCode ?: "")
                },
                "poi_router_params" to LinkedHashMap<String, Any?>().also { map ->
                    PoiParamUtils.putParam(map, "poi_id", enterInfo?.poiId ?: "")
                    PoiParamUtils.putParam(map, "poi_detail_enter_from", enterInfo?.enterFrom ?: "")
                    PoiParamUtils.putParam(map, "poi_detail_enter_method", enterInfo?.enterMethod ?: "")
                    PoiParamUtils.putParam(map, "initial_poi_enter_from", enterInfo?.initialEnterFrom ?: "")
                    PoiParamUtils.putParam(map, "initial_poi_enter_method", enterInfo?.initialEnterMethod ?: "")
                    PoiParamUtils.putParam(map, "initial_poi_from_group_id", enterInfo?.initialPoiFromGroupId ?: "")
                    PoiParamUtils.putParam(map, "initial_poi_id", enterInfo?.initialPoiId ?: "")
                    PoiParamUtils.putParam(map, "ad_click_id", enterInfo?.adClickId ?: "")
                    PoiParamUtils.putParam(map, "activity_source", enterInfo?.activitySource ?: "")
                    PoiParamUtils.putParam(map, "activity_page_id", enterInfo?.activityPageId ?: "")
                    PoiParamUtils.putParam(map, "request_id", enterInfo?.requestId ?: "")
                    PoiParamUtils.putParam(map, "search_params", CommonParams.buildSearchParams(null))
                    PoiParamUtils.putParam(
                        map,
                        "auto_show_calendar_room_plan_sheet",
                        enterInfo?.autoShowCalendarRoomPlanSheet ?: "",
                    )
                },
                "poi_tech_params" to LinkedHashMap<String, Any?>().also { map ->
                    PoiParamUtils.putParam(map, "slash_biz", "poi_detail")
                    PoiParamUtils.putParam(
                        map,
                        "is_first_enter_page",
                        when {
                            // The flag is inverted: hasEnterPoi true (entered before) becomes "0",
                            // false becomes "1", and an unknown value gives an empty string.
                            enterInfo?.hasEnterPoi == true -> "0"
                            enterInfo?.hasEnterPoi == false -> "1"
                            else -> ""
                        },
                    )
                    PoiParamUtils.putParam(
                        map,
                        "is_first_enter_same_poi_page",
                        when {
                            // Same inverted mapping as above, here for re-entering the same POI.
                            enterInfo?.hasEnterSamePoi == true -> "0"
                            enterInfo?.hasEnterSamePoi == false -> "1"
                            else -> ""
                        },
                    )
                    PoiParamUtils.putParam(map, "url", launchInfo.url)
                    PoiParamUtils.putParam(map, "gecko_bundle", launchInfo.geckoBundle)
                    PoiParamUtils.putParam(map, "spark_version", runtimeVersions?.sparkVersion)
                    PoiParamUtils.putParam(map, "lynx_version", runtimeVersions?.lynxVersion)
                    // A null offline flag is reported as "0", the same as false.
                    PoiParamUtils.putParam(map, "is_offline_gecko", if (launchInfo.isOfflineGecko == true) "1" else "0")
                    PoiParamUtils.putParam(map, "gecko_version_id", runtimeVersions?.geckoVersionId)
                    PoiParamUtils.putParam(map, "gecko_channel", launchInfo.geckoChannel)
                },
                "poi_general_track_params" to LinkedHashMap<String, Any?>().also { map ->
                    for ((key, value) in PoiMobParamsUtils.collectSessionParams(fragment?.obtainHost(null))) {
                        // Every session parameter collected for the host is copied in before
                        // current_page is added.
                        PoiParamUtils.putTrackParam(key, value, map)
                    }
                    // current_page is read from the host's common POI module params and is null
                    // when there is no fragment, host or params.
                    PoiParamUtils.putTrackParam(
                        "current_page",
                        PoiMobParamsUtils.getCommonParams(fragment?.obtainHost(null))
                            ?.poiModuleMobCommonParams
                            ?.currentPage,
                        map,
                    )
                },
            ).toMap(),
        ).toMap()
    }
}
