/*
 * Stateless helpers for packing logged events: sorting keyed event JSON into per-type arrays,
 * stamping time headers, optionally generating an AES key and IV, measuring UTF-8 size, merging
 * JSON and folding a list into its greatest common divisor. The reporting helpers walk an event
 * map and pass latency or stage data to a PriorityCallback, and fetchHeaderJson polls that
 * callback for header text.
 */
package app.ui

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteDatabase
import com.bytedance.applog.priority.PriorityCallback
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.security.SecureRandom
import javax.crypto.KeyGenerator
import kotlin.jvm.internal.AwS46S0500000_33
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONObject

object EventPackUtils {

    /**
     * Ends the transaction only when the database is open and inside one, swallowing any error;
     * with Android's SQLiteDatabase the work rolls back unless setTransactionSuccessful was called
     * first. A null database does nothing.
     */
    fun endTransactionSafely(database: SQLiteDatabase?) {
        if (database != null && database.isOpen && database.inTransaction()) {
            try {
                database.endTransaction()
            } catch (t: Throwable) {
                // ignore
            }
        }
    }

    fun fillEventToPackJson(packTarget: JSONObject,
                            eventKeyMap: Map<EventKey3, JSONObject>,
                            schedulerParams: PackTaskRunner) {
        val eventV3Array = JSONArray()
        val eventArray = JSONArray()
        val logDataArray = JSONArray()
        val launchArray = JSONArray()
        val terminateArray = JSONArray()

        // 分类
        for ((k, v) in eventKeyMap) {
            val type = k.type
            // Keys of any other type are skipped, so their JSON never reaches the pack.
            when (type) {
                EventType.V3 -> eventV3Array.put(v)
                EventType.V1 -> eventArray.put(v)
                EventType.LogData -> logDataArray.put(v)
                EventType.Launch -> launchArray.put(v)
                EventType.Terminate -> terminateArray.put(v)
                else ->  {}
            }
        }
        if (eventV3Array.length() > 0) {
            packTarget.put("event_v3", eventV3Array)
        }
        if (eventArray.length() > 0) {
            packTarget.put("event", eventArray)
        }
        if (logDataArray.length() > 0) {
            packTarget.put("log_data", logDataArray)
        }
        if (launchArray.length() > 0) {
            packTarget.put("launch", launchArray)
        }
        if (terminateArray.length() > 0) {
            packTarget.put("terminate", terminateArray)
        }
        // The submitted task gets the same array instances just put into packTarget, not copies.
        schedulerParams.submit(
            "fillEventToPackJson",
            AwS46S0500000_33(
                eventV3Array,
                eventArray,
                logDataArray,
                launchArray,
                terminateArray,
                1))
    }

    fun putTimeHeaders(dest: JSONObject) {
        // 时间参数
        dest.put("magic_tag",  "ss_app_log")
        // local_time is whole seconds and _gen_time milliseconds, from two separate clock reads;
        // 5_123 ms gives local_time 5.
        dest.put("local_time", (System.currentTimeMillis() / 1000))
        dest.put("_gen_time", System.currentTimeMillis())
    }

    /***
     * 本地埋点 key/iv 加密参数
     * @return key/iv to (key,iv)
     */
    @SuppressLint("GetInstance")
    fun putUidEncryption(dest: JSONObject, encrypted: Boolean): Pair<String, String>? {
        dest.put("uid_enable", 1)
        if (!encrypted) return null
        try {
            val keyGen = KeyGenerator.getInstance("AES")
            val random = SecureRandom()
            // A 128-bit key is 16 bytes and the IV 8 bytes; the length check below expects encode
            // to give two characters per byte, so 32 and 16.
            keyGen.init(128, random)
            val secretKey = keyGen.generateKey()
            val keyStr = encode(secretKey.encoded)
            val ivBytes = ByteArray(8)
            random.nextBytes(ivBytes)
            val ivStr = encode(ivBytes)
            // On a null or wrongly sized string nothing more is written, so key and iv are added
            // only together; uid_enable is already set either way.
            if (keyStr == null || ivStr == null || keyStr.length != 32 || ivStr.length != 16) return null
            dest.put("key", keyStr)
            dest.put("iv", ivStr)
            return keyStr to ivStr
        } catch (t: Throwable) {
            return null
        }
    }


    // 计算utf8长度
    fun utf8Length(s: String): Int {
        if (s.isEmpty())
            return  0
        // Counts bytes per char: 1 up to 0x7F, 2 up to 0x7FF, 4 for a high surrogate with the char
        // after it, else 3; "a", "é", "€" and one surrogate pair give 1+2+3+4 = 10.
        var count = 0
        var i = 0
        while (i < s.length) {
            val ch = s[i]
            if (ch.code <= 0x7F) {
                count++
            } else if (ch.code <= 0x7FF) {
                count += 2
            } else if (Character.isHighSurrogate(ch)) {
                count += 4
                // Skips the low surrogate so the pair counts once; a lone low surrogate takes the
                // 3-byte branch.
                ++i
            } else {
                count += 3
            }
            i++
        }
        return count
    }

    fun copyAll(dest: JSONObject, src: JSONObject) {
        if (src.length() <= 0) return
        val keys = src.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            dest.put(key, src[key])
        }
    }

    fun gcd(list: List<Long>): Long {
        if (list.isEmpty()) return Long.MAX_VALUE
        if (list.size == 1) return max(1L, (ListProtector.get(list, 0) as Number).toLong())
        var a = max(1L, (ListProtector.get(list, 0) as Number).toLong())
        // Elements below 1 are raised to 1 and the tail's GCD is computed recursively; an empty
        // list gives Long.MAX_VALUE. For [12, 18, 30] the tail yields 6, then 12 % 6 = 0 returns
        // 6; any 0 or negative element makes the result 1.
        var b = max(1L, gcd(list.subList(1, list.size)))
        if (b == 0L) return a
        // 辗转相除
        do {
            val remainder = a % b
            a = b
            b = remainder
        } while (b != 0L)
        return a
    }

    fun reportLatency(
        priorityCallback: PriorityCallback,
        priority: Int,
        eventKeyMap: Map<EventKey3, JSONObject>) {
        for (eventKey in eventKeyMap.keys) {
            // Current time in whole seconds minus the key's timestamp, truncated to Int; now 1000
            // and timestamp 940 gives 60.
            val latency = (System.currentTimeMillis() / 1000) - eventKey.timestamp
            priorityCallback.monitorLatency(priority,
                                            eventKey.type.type,
                                            latency.toInt())
        }
    }

    /**
     * Reports only when stages are enabled and event_stained is positive; a missing event_stained
     * reads as 0 and is skipped. The priority argument is decoded as an EventType, which picks the
     * name from event, tag or log_type, else the type's alias; local_time_ms defaults to now.
     */
    fun reportStage(
        priorityCallback: PriorityCallback,
        appId: String,
        priority: Int,
        json: JSONObject,
        stage: ReportStage,
        api: Int) {
        if (!priorityCallback.isStageEnabled)
            return
        if (json.optInt("event_stained") <= 0)
            return
        val stageName = stage.name
        val type = EventType.fromType(priority)
        val event = when(type) {
            EventType.V3 -> json.optString("event")
            EventType.V1 -> json.optString("tag")
            EventType.LogData -> json.optString("log_type")
            else -> type.alias
        }
        val monitorId = json.optString("monitor_id")
        val localTimeMs = json.optLong("local_time_ms",
                                       System.currentTimeMillis())
        priorityCallback.monitorStage(appId,
                                      stageName,
                                      api,
                                      priority,
                                      event,
                                      monitorId,
                                      localTimeMs)
    }

    fun reportStages(
        priorityCallback: PriorityCallback,
        appId: String,
        eventKeyMap: Map<EventKey3, JSONObject>,
        stage: ReportStage,
        api: Int) {
        if (!priorityCallback.isStageEnabled)
            return
        for ((k, v) in eventKeyMap) {
            val eventType = k.type.type
            reportStage(priorityCallback,
                        appId,
                        eventType,
                        v,
                        stage,
                        api)
        }
    }

    /**
     * Sleeps 300 ms on the calling thread and recurses while the text is null or empty and retries
     * remain; retryTimes 2 means at most 3 reads, then null. A JSONException from malformed text
     * propagates.
     */
    fun fetchHeaderJson(priorityCallback: PriorityCallback, retryTimes: Int): JSONObject? {
        val headerJsonStr = priorityCallback.getHeaderJson()
        if (headerJsonStr == null ||
            headerJsonStr.isEmpty()) {
            if (retryTimes > 0) {
                Thread.sleep(300)
                return fetchHeaderJson(priorityCallback,retryTimes - 1)
            }
            return null
        }
        return JSONObject(headerJsonStr)
    }
}
