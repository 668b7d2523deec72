/*
 * Collects optional page-load timings and info strings into one map and sends it, with the page's
 * context, as a single performance event. Null arguments never enter the map. Most module inflate
 * and bind values, the preview wait, the preload, full-preload and last-chunk values, and the
 * trunk net end time are also dropped unless above zero. The core page timestamps and render info
 * strings are kept as given. The map, context strings and flags are packed into an
 * AwS0S9243000_18, which is added to a PerfMetricsEvent built from extra before the event is sent.
 */
package app.ui

import kotlin.jvm.internal.AwS0S9243000_18

object PerfMetricsReporter {

    @JvmStatic
    fun report(
        cButtonClick: Long? = null,
        containerInitEnd: Long? = null,
        pageStart: Long? = null,
        pageEnd: Long? = null,
        resumeEnd: Long? = null,
        mainFetchStart: Long? = null,
        nativeNetStartTime: Long? = null,
        nativeNetEndTime: Long? = null,
        nativeChunkStartTime: Long? = null,
        nativeChunkEndTime: Long? = null,
        nativeChunkOneEndTime: Long? = null,
        nativePreloadStartTime: Long? = null,
        nativePreloadEndTime: Long? = null,
        jsonSerializationStart: Long? = null,
        jsonSerializationEnd: Long? = null,
        moduleDataStart: Long? = null,
        moduleDataEnd: Long? = null,
        moduleDataBegin: Long? = null,
        mainFetchEnd: Long? = null,
        renderStart: Long? = null,
        renderEnd: Long? = null,
        renderFinish: Long? = null,
        cellBindFinish: Long? = null,
        cellPreloadBindFinish: Long? = null,
        addressModulePreloadInflateTime: Long? = null,
        addressModulePreloadBindTime: Long? = null,
        addressModuleInflateTime: Long? = null,
        addressModuleBindTime: Long? = null,
        orderModulePreloadInflateTime: Long? = null,
        orderModulePreloadBindTime: Long? = null,
        orderModuleInflateTime: Long? = null,
        orderModuleBindTime: Long? = null,
        paymentModulePreloadInflateTime: Long? = null,
        paymentModulePreloadBindTime: Long? = null,
        paymentModuleInflateTime: Long? = null,
        paymentModuleBindTime: Long? = null,
        discountModulePreloadInflateTime: Long? = null,
        discountModulePreloadBindTime: Long? = null,
        discountModuleInflateTime: Long? = null,
        discountModuleBindTime: Long? = null,
        summaryModulePreloadInflateTime: Long? = null,
        summaryModulePreloadBindTime: Long? = null,
        summaryModuleInflateTime: Long? = null,
        summaryModuleBindTime: Long? = null,
        topModulePreloadBindTime: Long? = null,
        topModuleBindTime: Long? = null,
        bottomModulePreloadInflateTime: Long? = null,
        bottomModulePreloadBindTime: Long? = null,
        bottomModuleInflateTime: Long? = null,
        bottomModuleBindTime: Long? = null,
        previewWaitTime: Long? = null,
        fullPreloadModuleDataStart: Long? = null,
        fullPreloadModuleDataEnd: Long? = null,
        preloadModuleDataStart: Long? = null,
        preloadModuleDataEnd: Long? = null,
        lastChunkRenderStart: Long? = null,
        nativeTrunkOneNetEndTime: Long? = null,
        lastChunkModuleDataStart: Long? = null,
        lastChunkModuleDataEnd: Long? = null,
        modulePreviewRenderTimeInfo: String? = null,
        moduleTtiRenderTimeInfo: String? = null,
        moduleFullRenderTimeInfo: String? = null,
        modulePreviewRenderNumInfo: String? = null,
        moduleTtiRenderNumInfo: String? = null,
        moduleFullRenderNumInfo: String? = null,
        firstResponse: Long? = null,
        recordViewDraw: Long? = null,
        chunkInteractive: Long? = null,
        interactive: Long? = null,
        pageTag: String? = null,
        isFirstLoad: Boolean,
        isCached: Boolean,
        isPrefetch: Boolean,
        sceneType: Int,
        isNetworkReady: Boolean,
        sourceType: Int,
        sceneName: String? = null,
        loadRate: Float? = null,
        deviceLevel: String? = null,
        networkType: String?,
        pageMode: Int,
        appVersion: String? = null,
        osVersion: String? = null,
        channel: String? = null,
        userId: String? = null,
        extra: HashMap<String, Any>? = null
    ) {

        // Values are held as Any so that Long timestamps and String info can share one map.
        // mutableMapOf keeps insertion order, so keys appear in the order of the statements below,
        // not the order of the parameter list.
        val customTimestamps = mutableMapOf<String, Any>()

        // Page-level timestamps are copied whenever they are non-null, zero and negative values
        // included, so passing 0 still reports the key. The first key here has no t_ prefix,
        // unlike every other key in the map.
        cButtonClick?.let { customTimestamps["c_button_click"] = it }
        containerInitEnd?.let { customTimestamps["t_container_init_end"] = it }
        pageStart?.let { customTimestamps["t_page_start"] = it }
        pageEnd?.let { customTimestamps["t_page_end"] = it }
        resumeEnd?.let { customTimestamps["t_resume_end"] = it }
        mainFetchStart?.let { customTimestamps["t_main_fetch_start"] = it }
        nativeNetStartTime?.let { customTimestamps["t_native_net_start_time"] = it }
        nativeNetEndTime?.let { customTimestamps["t_native_net_end_time"] = it }
        nativeChunkStartTime?.let { customTimestamps["t_native_chunk_start_time"] = it }
        nativeChunkEndTime?.let { customTimestamps["t_native_chunk_end_time"] = it }
        nativeChunkOneEndTime?.let { customTimestamps["t_native_chunk_one_end_time"] = it }
        nativePreloadStartTime?.let { customTimestamps["t_native_preload_start_time"] = it }
        nativePreloadEndTime?.let { customTimestamps["t_native_preload_end_time"] = it }
        jsonSerializationStart?.let { customTimestamps["t_json_serialization_start"] = it }
        jsonSerializationEnd?.let { customTimestamps["t_json_serialization_end"] = it }
        moduleDataStart?.let { customTimestamps["t_module_data_start"] = it }
        moduleDataEnd?.let { customTimestamps["t_module_data_end"] = it }
        moduleDataBegin?.let { customTimestamps["t_module_data_begin"] = it }
        mainFetchEnd?.let { customTimestamps["t_main_fetch_end"] = it }
        renderStart?.let { customTimestamps["t_render_start"] = it }
        renderEnd?.let { customTimestamps["t_render_end"] = it }
        renderFinish?.let { customTimestamps["t_render_finish"] = it }
        cellBindFinish?.let { customTimestamps["t_cell_bind_finish"] = it }
        cellPreloadBindFinish?.let { customTimestamps["t_cell_preload_bind_finish"] = it }

        // Module timings use a stricter rule and must be above zero. For example,
        // addressModuleInflateTime of null or 0 adds nothing, while 12 adds
        // t_address_module_inflate_time = 12. The same rule holds for every module group down to
        // the bottom module.
        addressModulePreloadInflateTime?.let { if (it > 0) customTimestamps["t_address_module_preload_inflate_time"] = it }
        addressModulePreloadBindTime?.let { if (it > 0) customTimestamps["t_address_module_preload_bind_time"] = it }
        addressModuleInflateTime?.let { if (it > 0) customTimestamps["t_address_module_inflate_time"] = it }
        addressModuleBindTime?.let { if (it > 0) customTimestamps["t_address_module_bind_time"] = it }

        orderModulePreloadInflateTime?.let { if (it > 0) customTimestamps["t_order_module_preload_inflate_time"] = it }
        orderModulePreloadBindTime?.let { if (it > 0) customTimestamps["t_order_module_preload_bind_time"] = it }
        orderModuleInflateTime?.let { if (it > 0) customTimestamps["t_order_module_inflate_time"] = it }
        orderModuleBindTime?.let { if (it > 0) customTimestamps["t_order_module_bind_time"] = it }

        paymentModulePreloadInflateTime?.let { if (it > 0) customTimestamps["t_payment_module_preload_inflate_time"] = it }
        paymentModulePreloadBindTime?.let { if (it > 0) customTimestamps["t_payment_module_preload_bind_time"] = it }
        paymentModuleInflateTime?.let { if (it > 0) customTimestamps["t_payment_module_inflate_time"] = it }
        paymentModuleBindTime?.let { if (it > 0) customTimestamps["t_payment_module_bind_time"] = it }

        discountModulePreloadInflateTime?.let { if (it > 0) customTimestamps["t_discount_module_preload_inflate_time"] = it }
        discountModulePreloadBindTime?.let { if (it > 0) customTimestamps["t_discount_module_preload_bind_time"] = it }
        discountModuleInflateTime?.let { if (it > 0) customTimestamps["t_discount_module_inflate_time"] = it }
        discountModuleBindTime?.let { if (it > 0) customTimestamps["t_discount_module_bind_time"] = it }

        summaryModulePreloadInflateTime?.let { if (it > 0) customTimestamps["t_summary_module_preload_inflate_time"] = it }
        summaryModulePreloadBindTime?.let { if (it > 0) customTimestamps["t_summary_module_preload_bind_time"] = it }
        summaryModuleInflateTime?.let { if (it > 0) customTimestamps["t_summary_module_inflate_time"] = it }
        summaryModuleBindTime?.let { if (it > 0) customTimestamps["t_summary_module_bind_time"] = it }

        // TOP 模块
        topModulePreloadBindTime?.let { if (it > 0) customTimestamps["t_top_module_preload_bind_time"] = it }
        // The top module has only preload bind and bind values; no inflate key is ever written for
        // it.
        topModuleBindTime?.let { if (it > 0) customTimestamps["t_top_module_bind_time"] = it }

        // BOTTOM 模块
        bottomModulePreloadInflateTime?.let { if (it > 0) customTimestamps["t_bottom_module_preload_inflate_time"] = it }
        bottomModulePreloadBindTime?.let { if (it > 0) customTimestamps["t_bottom_module_preload_bind_time"] = it }
        bottomModuleInflateTime?.let { if (it > 0) customTimestamps["t_bottom_module_inflate_time"] = it }
        bottomModuleBindTime?.let { if (it > 0) customTimestamps["t_bottom_module_bind_time"] = it }

        // The preview wait follows the above-zero rule, and so do the preload, full-preload and
        // last-chunk module data bounds that follow.
        previewWaitTime?.let { if (it > 0) customTimestamps["t_preview_wait_time"] = it }

        // These are written before the full-preload pair even though they are declared after it,
        // so the order of this map differs from the parameter order.
        preloadModuleDataStart?.let { if (it > 0) customTimestamps["t_preload_module_data_start"] = it }
        preloadModuleDataEnd?.let { if (it > 0) customTimestamps["t_preload_module_data_end"] = it }

        fullPreloadModuleDataStart?.let { if (it > 0) customTimestamps["t_full_preload_module_data_start"] = it }
        fullPreloadModuleDataEnd?.let { if (it > 0) customTimestamps["t_full_preload_module_data_end"] = it }

        lastChunkModuleDataStart?.let { if (it > 0) customTimestamps["t_last_chunk_module_data_start"] = it }
        lastChunkModuleDataEnd?.let { if (it > 0) customTimestamps["t_last_chunk_module_data_end"] = it }

        // The six render info strings are checked only for null, so an empty string still produces
        // its key. Their keys carry the t_ prefix even though the values are strings.
        modulePreviewRenderTimeInfo?.let { customTimestamps["t_module_preview_render_time_info"] = it }
        moduleTtiRenderTimeInfo?.let { customTimestamps["t_module_tti_render_time_info"] = it }
        moduleFullRenderTimeInfo?.let { customTimestamps["t_module_full_render_time_info"] = it }
        modulePreviewRenderNumInfo?.let { customTimestamps["t_module_preview_render_num_info"] = it }
        moduleTtiRenderNumInfo?.let { customTimestamps["t_module_tti_render_num_info"] = it }
        moduleFullRenderNumInfo?.let { customTimestamps["t_module_full_render_num_info"] = it }

        // 最后一个 chunk 渲染开始的时间戳
        lastChunkRenderStart?.let { if (it > 0) customTimestamps["t_last_chunk_render_start"] = it }

        // This writes t_native_trunk_one_net_end_time, a separate key from
        // t_native_chunk_one_end_time set from nativeChunkOneEndTime, and only when the value is
        // positive.
        nativeTrunkOneNetEndTime?.let { if (it > 0) customTimestamps["t_native_trunk_one_net_end_time"] = it }

        // firstResponse, recordViewDraw and the two interactive markers go back to the
        // non-null-only rule, so a zero value here is still reported.
        firstResponse?.let { customTimestamps["t_first_response"] = it }
        recordViewDraw?.let { customTimestamps["t_record_view_draw"] = it }

        chunkInteractive?.let { customTimestamps["t_chunk_interactive"] = it }
        interactive?.let { customTimestamps["t_interactive"] = it }

        // extra goes to PerfMetricsEvent as given, including null. It is kept separate from
        // customTimestamps, so its entries never mix with the t_ keys built above.
        val perfInfo: PerfInfo = PerfMetricsEvent(extra)
        // The context is passed by position: sceneType, sourceType, pageMode, loadRate, then eight
        // strings, the map, four flags and finally the literal 1. Several neighbouring arguments
        // share a type, so swapping two of them would still compile while sending wrong values;
        // any edit must keep this exact order.
        perfInfo.addProps(
            AwS0S9243000_18(
                sceneType,
                sourceType,
                pageMode,
                loadRate,
                pageTag,
                deviceLevel,
                networkType,
                sceneName,
                appVersion,
                osVersion,
                channel,
                userId,
                customTimestamps,
                isFirstLoad,
                isCached,
                isPrefetch,
                isNetworkReady,
                1,
            )
        )

        // send is called exactly once per report, with false. Each call builds a new map and a new
        // event, so no state is carried between reports.
        perfInfo.send(false)

    }

}
