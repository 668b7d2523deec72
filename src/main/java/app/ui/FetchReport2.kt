/*
 * Collects timing, size and result figures for one A/B config fetch and reports them as JSON
 * through monitorCallback. Per-chunk figures are filled in by the caller, and the record methods
 * turn start stamps into microsecond durations. commitChunk appends them to chunkInfo and resets
 * them for the next chunk. The request code is also kept under "fetch_ab_request_code", so the
 * next report can read it, and commitReport sends the whole-request fields with the chunk list.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ies.ugc.appcontext.IAppContextService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONArray
import org.json.JSONObject

class FetchReport2(
    @JvmField val startUptime: Long,
    @JvmField val totalStartTime: Long,
    @JvmField val trigger: Int,
    @JvmField val isLayer1Enabled: Boolean,
    @JvmField val monitorCallback: (String, JSONObject) -> Unit,
    @JvmField val coldStartFirstLaunch: Boolean
) {
    // 整体上报字段
    @JvmField var requestType: Int = -1 // 本次请求类型，0：全量
    @JvmField var buildTime: Long = -1 // 请求构建耗时
    @JvmField var updateGroupNum: Int = -1 // 本次更新组个数
    @JvmField var updateBodySize: Int = -1 // 请求body大小
    @JvmField var updateKeyCount: Int = -1 // 本次更新key值个数
    @JvmField var localeAllKeyCount: Int = -1 // 端上全量key值个数
    @JvmField var requestCode: Int = -1 // 错误码，0: 成功, -1: 构建失败, -2: 请求失败, -3: hash校验失败, -4: 数据存储失败, -5: 其他失败, -6: 存储中
    /**
     * Read at construction, before this instance writes the key, so it holds the code left by the
     * previous fetch. A value of -6 means that fetch stopped between startRecordStoreTime and
     * recordStoreTime.
     */
    @JvmField val lastRequestCode = AbKevaStorage.getAbSettings().getInt("fetch_ab_request_code", 0) // 上一次总的更新结果
    @JvmField var errorMessage: String = ""
    @JvmField val requestDelayTime = SystemClock.uptimeMillis() - AbSettingsDependLazy.dependLazy.value.getFetchIntervalMillis()
    /**
     * 1 when the app service reports the app in the background, 0 when it reports foreground or no
     * service is found.
     */
    @JvmField val appBackground = if (pluggableSpi(IAppContextService::class.java)
            ?.isAppBackground() == true
    ) (0x1) else (0x0)

    // 分包数据上报字段
    @JvmField var responseCode: Int = -1 // 接口响应码
    @JvmField var chunkSize: Int = -1 // 某大包body大小
    @JvmField var chunkIndex: Int = 0 // 某一包更新包序号，下标从0开始
    @JvmField var chunkGroupNum: Int = -1 // 某一包更新组个数
    @JvmField var chunkKeyNum: Int = -1 // 某一包更新key值个数
    @JvmField var chunkResponseCode: Int = 0 // 某一包更新错误码
    @JvmField val chunkInfo: JSONArray = JSONArray() // 分包上报信息
    @JvmField var requestTime: Long = -1
    @JvmField var parseTime: Long = -1
    @JvmField var storeTime: Long = -1

    // 首包数据上报字段
    @JvmField var firstChunkRequestTime: Long = -1
    @JvmField var firstChunkStoreCostTime: Long = -1 // 首包存储耗时
    @JvmField var firstChunkEnableTime: Long = -1 // 首包生效时间
    @JvmField var firstChunkParseCostTime: Long = -1 // 首包解析耗时

    // 请求开始时间（微秒）
    @JvmField var requestStartElapsed: Long = -1

    fun setBuildTime(buildTime: Long) {
        this.buildTime = buildTime
        // Stamps the request start in microseconds from elapsedRealtimeNanos;
        // stopRecordRequestTime subtracts this value.
        requestStartElapsed = SystemClock.elapsedRealtimeNanos() / 1000
    }

    /**
     * Maps the status to requestCode and persists it, replacing the -6 in-progress marker or the 0
     * written by recordStoreTime.
     */
    fun setResultCode(resultCode: ChunkStatus2) {
        when (resultCode) {
            ChunkStatus2.SUCCESS -> this.requestCode = 0
            ChunkStatus2.REQUEST_BUILD_FAILED -> this.requestCode = -1
            ChunkStatus2.REQUEST_FAIL -> this.requestCode = -2
            ChunkStatus2.HASH_CHECK_FAILED -> this.requestCode = -3
            ChunkStatus2.DATA_STORE_FAILED -> this.requestCode = -4
            ChunkStatus2.OTHER_FAILED -> this.requestCode = -5
        }
        AbKevaStorage.getAbSettings().storeInt("fetch_ab_request_code", this.requestCode)
    }

    fun appendError(msg: String) {
        errorMessage = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(errorMessage).append(msg))
    }

    /**
     * Writes -6 so an interrupted store is visible to the next fetch, then keeps the start time in
     * microseconds. recordStoreTime needs this call first to compute a duration.
     */
    fun startRecordStoreTime() {
        AbKevaStorage.getAbSettings().storeInt("fetch_ab_request_code", -6)
        storeTime = SystemClock.elapsedRealtimeNanos() / 1000
    }

    fun stopRecordRequestTime() {
        // Example: a start of 2,000,000 µs and a current time of 2,350,000 µs give 350,000 µs.
        // Only chunk 0 copies the result into the first-chunk field.
        requestTime = SystemClock.elapsedRealtimeNanos() / 1000 - requestStartElapsed
        if (chunkIndex == 0)
        firstChunkRequestTime = requestTime
    }

    fun recordParseTime() {
        // Turns the value held in parseTime into an elapsed microsecond span and, for chunk 0,
        // also keeps it as the first-chunk parse cost.
        parseTime = SystemClock.elapsedRealtimeNanos() / 1000 - parseTime
        if (chunkIndex == 0)
        firstChunkParseCostTime = parseTime
    }

    fun recordStoreTime(chunkStoreCode: Int) {
        // Converts the start stamp from startRecordStoreTime into a duration; for example,
        // 5,000,000 to 5,012,000 µs gives 12,000 µs. It then writes 0 over the -6 marker before
        // any later setResultCode.
        storeTime = SystemClock.elapsedRealtimeNanos() / 1000 - storeTime
        AbKevaStorage.getAbSettings().storeInt("fetch_ab_request_code", 0)
        // First-chunk fields are set only while chunkIndex is 0, and commitChunk below raises it,
        // so later chunks leave them untouched.
        if (chunkIndex == 0) {
            firstChunkStoreCostTime = storeTime
            firstChunkEnableTime = SystemClock.uptimeMillis() - AbSettingsDependLazy.dependLazy.value.getFetchIntervalMillis()
        }
        //记录一包更新日志
        commitChunk(chunkStoreCode)
    }

    /**
     * Each call adds one JSON entry and advances chunkIndex by one, so entries carry indices 0, 1,
     * 2 in call order.
     */
    fun commitChunk(chunkCode: Int) {
        chunkInfo.put(JSONObject().apply {
            put("request_chunk_index", chunkIndex) // 更新包下标
            put("request_time", requestTime) // 单大包更新请求时间
            put("request_parse_time", parseTime) // 单大包解析时间
            put("request_store_time", storeTime) // 单大包存储时间
            put("request_chunk_code", chunkCode) // 单大包更新结果
            put("request_chunk_size", chunkSize) // 单大包大小
            put("request_data_enable_time", SystemClock.uptimeMillis() - startUptime) // 单大包数据生效时间
            put("request_chunk_group_num", chunkGroupNum)//单大包更新组数
            put("request_chunk_key_num", chunkKeyNum)//单大包更新key数
            put("request_chunk_response_code", chunkResponseCode) // 单大包更新错误码
        })

        //清理缓存的数据 准备进行下一个包的数据记录
        chunkIndex++
        requestTime = -1
        // Timing fields return to -1, so an unrecorded phase of the next chunk reports -1, while
        // the counts return to 0.
        parseTime = -1
        storeTime = -1
        chunkSize = 0
        chunkGroupNum = 0
        chunkKeyNum = 0
        chunkResponseCode = 0
    }

    /**
     * Sends one event named abmock_download_monitor, with the chunk list embedded as a JSON
     * string. Total cost is measured in microseconds against totalStartTime, which must come from
     * the same elapsedRealtimeNanos/1000 clock.
     */
    fun commitReport() {
        val extra = JSONObject()
        extra.put("request_type", requestType) // 本次请求类型，0：全量
        extra.put("request_update_group_num", updateGroupNum) // 本次更新组个数
        extra.put("request_build_time", buildTime) // 请求构建耗时
        extra.put("request_chunk_info", chunkInfo.toString()) //针对大包拆分日志上报
        extra.put("request_update_body_size", updateBodySize) // 请求body大小
        extra.put("request_update_key_count", updateKeyCount) // 本次更新key值个数
        extra.put("request_locale_all_key_count", localeAllKeyCount) // 端上全量key值个数
        extra.put("request_code", requestCode) // 错误码，0: 成功, -1: 构建失败, -2: 请求失败, -3: hash校验失败, -4: 数据存储失败, -5: 其他失败
        extra.put("last_request_code", lastRequestCode)
        extra.put("request_trigger", trigger)
        extra.put("request_app_status", appBackground)
        extra.put("is_layer1_enabled", isLayer1Enabled)
        errorMessage?.let { extra.put("error_message", it) }
        extra.put("request_response_code", responseCode) // 接口响应码
        extra.put("request_delay_time", requestDelayTime)
        extra.put("request_total_cost_time", SystemClock.elapsedRealtimeNanos() / 1000 - totalStartTime)

        extra.put("first_chunk_request_time", firstChunkRequestTime)
        extra.put("first_chunk_store_cost_time", firstChunkStoreCostTime)
        extra.put("first_chunk_enable_time", firstChunkEnableTime)
        extra.put("first_chunk_parse_cost_time", firstChunkParseCostTime)
        extra.put("all_data_enable_time", SystemClock.uptimeMillis() - AbSettingsDependLazy.dependLazy.value.getFetchIntervalMillis())
        extra.put("is_cold_start_first_launch", coldStartFirstLaunch)
        extra.put("local_libra_request_type", AbTestSettingFlag.getRequestType())
        monitorCallback.invoke("abmock_download_monitor", extra)
    }

    companion object {
        const val NONE_CODE = 0
    }
}
