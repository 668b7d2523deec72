/*
 * Bundles several unrelated small jobs into one Runnable: each takes an untyped arg0 plus two
 * strings, and taskId (0 to 8) picks the job. run() passes this object and its fields to the
 * static execute, which tests taskId in order and runs exactly one branch inside TraceLogger
 * begin/end calls. The branches send a user message to an RTC room, push render cache strings or
 * custom effects to effect wrappers, and upload an exception report. Others upload channel
 * resource statistics, forward matching log lines as signals, and record channel accesses with
 * ExpireInfoManager.
 */
package Y

import app.ui.AccessEventReporter
import app.ui.AccessType
import app.ui.ChannelReportConfig
import app.ui.ChannelStatistics
import app.ui.CompressRecord
import app.ui.EffectFilterManager
import app.ui.EffectManager4
import app.ui.ExceptionFilter
import app.ui.ExpireInfoManager
import app.ui.FileDeleter2
import app.ui.GeckoLogger
import app.ui.HeaderProvider
import app.ui.LiveRtcClient
import app.ui.ReportSender
import app.ui.SignalChannel
import app.ui.SignalDispatcher2
import app.ui.SignalType
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.ViewUtils5
import app.ui.WrappedException2
import com.bytedance.geckox.policy.meta.ChannelMetaDataItem
import com.bytedance.geckox.policy.meta.ChannelMetaDataReportSettings
import com.bytedance.helios.api.config.SignalConfig
import com.bytedance.helios.sdk.signal.Signal
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.bytertc.engine.RTCRoom
import com.ss.bytertc.engine.type.MessageConfig
import com.ss.ttlivestreamer.core.utils.AVLog
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * The expected type of arg0 depends on taskId (for example LiveRtcClient for 0, Long for 8), and a
 * wrong type fails at the cast. A taskId outside 0 to 8 does nothing.
 */
class ARunnableS7S2100000_20(
    var arg0: Any?,
    var arg1: String?,
    var arg2: String?,
    val taskId: Int
) : Runnable {

    companion object {
        @JvmStatic
        fun execute(owner: ARunnableS7S2100000_20, taskId: Int, arg0: Any?, arg1: String?, arg2: String?) {
            if (taskId == 0) {

                run {
                    val TRACE_NAME = "ClientImpl@5fd5.sendUserMessage\$1"
                    TraceLogger.begin(TRACE_NAME)
                    try {

                        AVLog.debugTrace(arg1, arg2)
                        val client = arg0 as LiveRtcClient
                        // The report text begins with owner.toString(), for example
                        // "0_Y.ARunnableS7S2100000_20@1b6d3586, interactId u1, message hi".
                        client.eventReporter.report("sendUserMessage", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("").append(owner).append(", interactId ").append(arg1).append(", message ").append(arg2)))
                        var room: RTCRoom? = client.rtcRoom
                        // With no room, the message is dropped without any error, even though the
                        // report above has already been made.
                        if (room != null) {
                            room.sendUserMessage(
                                arg1,
                                arg2,
                                MessageConfig.UNRELIABLE_ORDERED
                            )
                        }
                    } catch (cause: Throwable) {
                        // An ignorable throwable is swallowed so TraceLogger.end still runs. Any
                        // other throwable is rethrown and leaves the trace unended; the later try
                        // blocks follow the same rule.
                        if (!ExceptionFilter.isIgnorable(cause)) {
                            throw cause
                        }
                    }
                    TraceLogger.end(TRACE_NAME)
                }
                return
            }
            if (taskId == 1) {

                run {
                    val TRACE_NAME2 = "FilterManager@d45d.setRenderCacheStringAsync\$1"
                    TraceLogger.begin(TRACE_NAME2)
                    try {
                        var filterManager = arg0 as EffectFilterManager
                        // An invalid manager makes this a no-op. Otherwise the wrapper first gets
                        // the key/value pair, and then the cache is refreshed with only the value
                        // (arg2).
                        if (filterManager.isValid()) {
                            filterManager.effectWrapper.setRenderCacheString(
                                arg1,
                                arg2
                            )
                            filterManager.refreshRenderCache(
                                arg2
                            )
                        }
                    } catch (cause: Throwable) {
                        if (!ExceptionFilter.isIgnorable(cause)) {
                            throw cause
                        }
                    }
                    TraceLogger.end(TRACE_NAME2)
                }
                return
            }
            if (taskId == 2) {
                // This branch and the next have no try/catch, and the cast runs before the trace
                // begins, so a wrong arg0 type or any later exception propagates out of run().
                var effectManager =
                    arg0 as EffectManager4


                run {
                    val TRACE_NAME = "EffectManager@a3e3.setRenderCacheStringAsync\$1L"
                    TraceLogger.begin(TRACE_NAME)
                    if (effectManager.isValid()) {
                        // Only for the key "bone_file_path" is the value added as an allowed path,
                        // and this happens before the same value is set as the cache string.
                        if ("bone_file_path" == arg1) {
                            val wrapper = effectManager.wrapper
                            if (wrapper != null) {
                                wrapper.addAmazingAllowedPath(arg2)
                            }
                        }
                        val wrapper2 = effectManager.wrapper
                        if (wrapper2 != null) {
                            wrapper2.setRenderCacheString(arg1, arg2)
                        }
                        // This runs whenever the manager is valid, even when the wrapper is null
                        // and nothing was set.
                        effectManager.parseModelNames(arg2)
                    }
                    TraceLogger.end(TRACE_NAME)
                }
                return
            }
            if (taskId == 3) {
                var effectManager = arg0 as EffectManager4


                run {
                    val TRACE_NAME = "EffectManager@a3e3.setCustomEffect\$1L"
                    TraceLogger.begin(TRACE_NAME)
                    // An invalid manager or a null wrapper drops the custom effect without any
                    // error.
                    if (effectManager.isValid()) {
                        val wrapper = effectManager.wrapper
                        if (wrapper != null) {
                            wrapper.setCustomEffect(arg1, arg2)
                        }
                    }
                    TraceLogger.end(TRACE_NAME)
                }
                return
            }
            if (taskId == 4) {

                run {
                    val TRACE_NAME = "CustomExceptionHelper@71f4.reportSlardarIfNeed\$1"
                    TraceLogger.begin(TRACE_NAME)
                    try {
                        val tag = arg1
                        val message = arg2
                        // Wraps arg0, which may be null, with a message such as "tag=net
                        // message=timeout", so the report has a stack trace even when no original
                        // throwable was given.
                        val throwable = WrappedException2(
                            StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder().append("tag=").append(tag).append(
                                    " message="
                                ).append(message)
                            ), arg0 as Throwable?
                        )
                        // Any failure while building or sending the report is ignored
                        try {
                            val reportItem = JSONObject()
                            reportItem.put("event_type", "exception")
                            reportItem.put("timestamp", System.currentTimeMillis())
                            val sw = StringWriter()
                            val pw = PrintWriter(sw)
                            // Prints the wrapper's trace first, then prints the cause and the
                            // cause's own cause as separate traces. Causes nested deeper are not
                            // printed on their own.
                            throwable.printStackTrace(pw as PrintWriter)
                            val cause = throwable.cause
                            if (cause != null) {
                                cause.printStackTrace(pw)
                                val causeCause = cause.cause
                                causeCause?.printStackTrace(pw)
                            }
                            val stack = sw.toString()
                            pw.close()
                            reportItem.put("stack", stack)
                            reportItem.put("exception_type", 1)
                            // The message field joins tag and message with "_", for example
                            // "net_timeout".
                            reportItem.put("message", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(tag).append("_").append(message)))
                            val filters = org.json.JSONObject().apply { put("apm_sdk", "apm6_error") }
                            reportItem.put("filters", filters)
                            val data = org.json.JSONObject()
                            val array = org.json.JSONArray()
                            array.put(reportItem)
                            data.put("data", array)
                            // The shared header is copied through a JSON string round trip, so
                            // setting "aid" does not change HeaderProvider.headerJson. If the copy
                            // fails, the original object is kept and modified.
                            var header: org.json.JSONObject? = HeaderProvider.headerJson
                            if (header != null) {
                                try {
                                    header = org.json.JSONObject(ViewUtils5.toJsonString(header))
                                } catch (ignored: Exception) {
                                }
                                header?.put("aid", "YOUR_APP_ID")
                            }
                            // With org.json, putting a null value removes the key, so a null
                            // header leaves only "data" in the payload.
                            data.put("header", header)
                            // The payload has the shape {"data":[reportItem],"header":{...}} and
                            // is serialized to bytes before it is sent with
                            // ReportSender.reportType.
                            ReportSender.send(
                                ReportSender.reportType,
                                ViewUtils5.toJsonString(data).toByteArray()
                            )
                        } catch (ignored: Throwable) {
                        }
                    } catch (cause: Throwable) {
                        if (!ExceptionFilter.isIgnorable(cause)) {
                            throw cause
                        }
                    }
                    TraceLogger.end(TRACE_NAME)
                }
                return
            }
            if (taskId == 5) {

                run {
                    val TRACE_NAME = "UploadStatistic@6c5e.uploadChannelInfo\$1"
                    TraceLogger.begin(TRACE_NAME)
                    try {
                        val statusMonitor = ChannelStatistics.getSender()
                        // Without a sender nothing is built or sent. Errors inside are logged
                        // under "gecko-debug-tag" and are not passed to ExceptionFilter.
                        if (statusMonitor != null) {
                            try {
                                val accessKeyStr = arg1
                                val channelStr = arg2
                                val jsonData = JSONObject()
                                ChannelStatistics.addCommonFields(jsonData)
                                jsonData.put("access_key", accessKeyStr)
                                jsonData.put("channel", channelStr)
                                val item = arg0 as ChannelMetaDataItem
                                val pkgId = item.latestVersion
                                // A latestVersion of 0 or below counts as no file, so file_exist
                                // is 0. In that case is_expire_cleaned reports whether
                                // ExpireInfoManager has the channel disabled; when a file exists
                                // it is always 0.
                                val isExist = pkgId > 0
                                jsonData.put("package_id", pkgId)
                                jsonData.put("file_exist", if (isExist) 1 else 0)
                                jsonData.put(
                                    "is_expire_cleaned",
                                    if (isExist) 0 else if (ExpireInfoManager.isChannelDisabled(
                                        accessKeyStr,
                                        channelStr
                                    )) 1 else 0
                                )
                                jsonData.put("is_loaded", if (item.isLoaded) 1 else 0)
                                // A record returned by findAccess marks the channel as loaded
                                // asynchronously. The lookup needs both strings to be non-null;
                                // otherwise both flags are 0.
                                val compressRecord =
                                    if (accessKeyStr != null && channelStr != null) AccessEventReporter.findAccess(
                                        accessKeyStr,
                                        channelStr
                                    ) else null
                                jsonData.put("is_loaded_by_async", if (compressRecord != null) 1 else 0)
                                jsonData.put(
                                    "is_compress",
                                    if (compressRecord != null && compressRecord.isCompress) 1 else 0
                                )
                                jsonData.put(
                                    "local_size",
                                    FileDeleter2.getLocalSize(accessKeyStr, channelStr)
                                )
                                val now = System.currentTimeMillis()
                                // Uses the configured settings, or a fresh
                                // ChannelMetaDataReportSettings when none are configured. For
                                // example, recentDays 7 gives a window of 604800000 ms.
                                val threshold =
                                    TimeUnit.DAYS.toMillis((ChannelReportConfig.settings ?: ChannelMetaDataReportSettings()).recentDays.toLong())
                                // Example with a 7-day window: an access 2 days ago reports the
                                // number of lastAccessType (0 if it is null), while an access 8
                                // days ago reports 0.
                                jsonData.put(
                                    "last_access_type",
                                    if (now - item.lastAccessTime < threshold) {
                                        val lat = item.lastAccessType
                                        lat?.number ?: 0
                                    } else {
                                        0
                                    }
                                )
                                // Applies the same window to lastLoadTime: a load within the
                                // window gives 1, an older one gives 0.
                                jsonData.put(
                                    "recent_loaded",
                                    if (now - item.lastLoadTime < threshold) 1 else 0
                                )
                                statusMonitor.send("geckosdk_channel_resource_info", jsonData)
                            } catch (e: Throwable) {
                                GeckoLogger.error("gecko-debug-tag", "UploadStatistic.uploadChannelInfo:", e)
                            }
                        }
                    } catch (cause: Throwable) {
                        if (!ExceptionFilter.isIgnorable(cause)) {
                            throw cause
                        }
                    }
                    TraceLogger.end(TRACE_NAME)
                }
                return
            }
            if (taskId == 6) {
                val signalConfig = arg0 as SignalConfig


                run {
                    val TRACE_NAME = "SignalCenter@a1c0.recordALog\$1L"
                    TraceLogger.begin(TRACE_NAME)
                    // Log entries are looked up by tag (arg1), and a missing list means nothing is
                    // dispatched. The first entry whose content appears in arg2 is used, and the
                    // match is case-sensitive. arg2 must be non-null whenever a list exists.
                    signalConfig.alog[arg1]?.let { list ->
                        loop@ for (item in list) {
                            if (!arg2!!.contains(item.content, false)) continue@loop
                            for (type in item.dataTypes) {
                                // Each data type is dispatched separately: "video" goes to CAMERA
                                // and "audio" goes to AUDIO, while other types are ignored. For
                                // example, tag "net", message "mic on" and type audio send
                                // "[net]mic on" on AUDIO.
                                when (type) {
                                    "video" -> {
                                        SignalDispatcher2.dispatch(
                                            SignalType.ALOG,
                                            SignalChannel.CAMERA,
                                            Signal(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(arg1).append(']').append(arg2)))
                                        )
                                    }

                                    "audio" -> {
                                        SignalDispatcher2.dispatch(
                                            SignalType.ALOG,
                                            SignalChannel.AUDIO,
                                            Signal(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(arg1).append(']').append(arg2)))
                                        )
                                    }
                                }
                            }
                            // Only the first matching log entry is recorded
                            break@loop
                        }
                    }
                    TraceLogger.end(TRACE_NAME)
                }
                return
            }
            if (taskId == 7) {

                run {
                    val TRACE_NAME = "ResLoadUtilsNew@422c.getLatestChannelVersionWithDecompress\$2"
                    TraceLogger.begin(TRACE_NAME)
                    try {
                        // The record's version string is parsed into a Long, and the access is
                        // recorded as GET_VERSION with the current time.
                        val version = CastLongProtector.parseLong((arg0 as CompressRecord).version)
                        ExpireInfoManager.onChannelAccess(
                            arg1,
                            arg2,
                            version,
                            AccessType.GET_VERSION,
                            true,
                            System.currentTimeMillis(),
                            true
                        )
                    } catch (cause: Throwable) {
                        if (!ExceptionFilter.isIgnorable(cause)) {
                            throw cause
                        }
                    }
                    TraceLogger.end(TRACE_NAME)
                }
                return
            }
            if (taskId == 8) {

                run {
                    val TRACE_NAME = "ResLoadUtilsNew@422c.getChannelPath\$4"
                    TraceLogger.begin(TRACE_NAME)
                    try {
                        // Here arg0 must already be a Long, unlike branch 7, which parses a
                        // string. The last argument is false here, whereas branch 7 passes true.
                        ExpireInfoManager.onChannelAccess(
                            arg1,
                            arg2,
                            arg0 as Long,
                            AccessType.GET_PATH,
                            true,
                            System.currentTimeMillis(),
                            false
                        )
                    } catch (cause: Throwable) {
                        if (!ExceptionFilter.isIgnorable(cause)) {
                            throw cause
                        }
                    }
                    TraceLogger.end(TRACE_NAME)
                }
                return
            }
        }
    }

    override fun run() {
        execute(this, taskId, arg0, arg1, arg2)
    }

    override fun toString(): String {
        // Produces text such as "4_Y.ARunnableS7S2100000_20@1b6d3586". Branch 0 puts this text at
        // the start of its report.
        return "${taskId}_${super.toString()}"
    }
}
