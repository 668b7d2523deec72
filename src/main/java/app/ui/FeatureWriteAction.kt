/*
 * Writes feature values derived from a strategy result into the feature center and through
 * FeatureWriter. execute() decodes config.featureInfo as a JSON list of full feature ids and
 * splits each into a scope bitmask, a group and a key. It then picks a mode by writeFeatureType: 3
 * takes the key's field from the result payload, 2 writes the whole payload, and 1 appends an
 * event record built by resolveEventFields to a size-capped list. Every mode ends in
 * writeFeatureToCenter, which writes one value to each scope whose bit is set.
 */
package app.ui

import com.bytedance.android.livestrategy.ILiveFeatureCenterService
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONObject
import webcast.api.room.RelativeEvent
import webcast.api.room.WriteFeatureCentor

/**
 * 特征写入动作
 * @property config 特征写入配置（包含特征列表、存储类型等）
 */
class FeatureWriteAction(val config: WriteFeatureCentor) : ExecutableAction {

    /**
     * Keeps the List<String> element type at runtime so Gson can decode featureInfo into strings.
     */
    private val type: Type = object : TypeToken<List<String>>() {}.type

    private val centerService by lazy {
        ServiceManager.getService<ILiveFeatureCenterService>()
    }

    override fun execute(context: LiveTTMStrategyContext, repository: StrategyRepository?, strategyResult: LiveTTMStrategyResult?) {
        StrategyActionLogger.logAction(this, context, repository, strategyResult)

        // Only storage type 1 asks for disk, and writeFeatureToCenter honours it for the APP scope
        // alone.
        val isStoreToDisk = config.featureStorageType == 1

        // A null decode result becomes an empty list, so no feature is written.
        val featureList: List<String> = GsonProtectorUtils.fromJson(GsonProvider.getGson(), config.featureInfo, type) ?: emptyList()
        // Converts seconds to milliseconds, e.g. an eliminationDuration of 30 gives 30000; zero or
        // less later disables the timed write path.
        val maxAliveTimeMs = config.eliminationDuration * 1000L
        LiveTtmLogger.d(TAG, "execute writeFeatureType=${config.writeFeatureType}, featureList=$featureList, isStoreToDisk=$isStoreToDisk, maxAliveTime=$maxAliveTimeMs, scene=${context.scene}")
        when (config.writeFeatureType) {
            3 -> {
                val featureList: List<String> = GsonProtectorUtils.fromJson(GsonProvider.getGson(), config.featureInfo, type) ?: emptyList()
                featureList.forEach { feature ->
                    val liveFeatureRef = feature.parseLiveFeatureFullId()
                    // The first id part is passed to writeFeatureToCenter as its scope bitmask.
                    val version = liveFeatureRef.first
                    val group = liveFeatureRef.second
                    val key = liveFeatureRef.third


                    val value = strategyResult?.result?.payload
                    // A String payload is parsed as JSON text directly, anything else is
                    // serialized with Gson first, and a missing payload reads as an empty object.
                    val jsonStr = if (value == null) {
                        "{}"
                    } else if (value is String) {
                        value
                    } else {
                        GsonProtectorUtils.toJson(GsonProvider.getGson(), value)
                    }

                    // Text that is not a JSON object, such as an array, falls back to an empty
                    // object, so the key lookup below finds nothing.
                    val jsonObj = try {
                        JSONObject(jsonStr)
                    } catch (e: Throwable) {
                        JSONObject()
                    }

                    // Looks up the feature key as a top-level field, e.g. payload {"score":5} with
                    // key score yields 5; an absent key yields null and the feature is skipped.
                    val result = jsonObj.opt(key)

                    result?.let {
                        FeatureWriter.writeFeature(context, group, key, it)
                        writeFeatureToCenter(version, group, key, it, isStoreToDisk, maxAliveTimeMs)
                        FeatureWriter.writeFeature(context, group, key, it)
                    }

                }
            }

            2 -> {
                featureList.forEach { feature ->
                    val liveFeatureRef = feature.parseLiveFeatureFullId()
                    val version = liveFeatureRef.first
                    val group = liveFeatureRef.second
                    val key = liveFeatureRef.third


                    // The whole payload is written unchanged, including null when the result or
                    // payload is missing.
                    FeatureWriter.writeFeature(context, group, key, strategyResult?.result?.payload)
                    writeFeatureToCenter(version, group, key, strategyResult?.result?.payload, isStoreToDisk, maxAliveTimeMs)
                    FeatureWriter.writeFeature(context, group, key, strategyResult?.result?.payload)
                }
            }

            1 -> {
                val eliminationCount = config.eliminationCount
                featureList.forEach { feature ->
                    val liveFeatureRef = feature.parseLiveFeatureFullId()
                    val version = liveFeatureRef.first
                    val group = liveFeatureRef.second
                    val key = liveFeatureRef.third


                    val centorFeature = centerService.getFeature(FeatureQueryScope.DEFAULT, group, key)
                    if (centorFeature?.items == null) {
                        // With no stored list yet, the feature starts as a one-element list
                        // holding the resolved event record.
                        val eventData = strategyResult?.eventData
                        val resultMap = resolveEventFields(config.events, eventData)
                        if (resultMap == null) {
                            LiveTtmLogger.d(TAG, "skip write event feature, no valid event. group=$group, feature=$key")

                            // Skips only this feature; the loop continues with the next id.
                            return@forEach
                        }
                        val writeValue = listOf(resultMap)
                        FeatureWriter.writeFeature(context, group, key, writeValue)
                        writeFeatureToCenter(
                            version,
                            group,
                            key,
                            writeValue,
                            isStoreToDisk,
                            maxAliveTimeMs
                        )
                        FeatureWriter.writeFeature(context, group, key, writeValue)
                    } else {
                        val eventData = strategyResult?.eventData
                        val resultMap = resolveEventFields(config.events, eventData)
                        // The stored list is changed in place and then written back; the cast
                        // requires items to be a mutable list.
                        @Suppress("UNCHECKED_CAST")
                        val centerAry = centorFeature.items as MutableList<Any?>
                        // 追加新事件，超出数量上限时淘汰 timestamp 最小的一项
                        val ret = if (resultMap != null && resultMap.isNotEmpty()) {
                            centerAry.add(resultMap)
                            if (centerAry.size <= eliminationCount) {
                                LiveTtmLogger.d(TAG, "addWithSizeLimit success, size=${centerAry.size}")
                            } else {
                                // Picks the item with the smallest Long under "timestamp"; items
                                // without one rank as Long.MAX_VALUE, ties keep the first index,
                                // and each item must be a Map for the cast. With a cap of 2, items
                                // stamped 100 and 50 plus a new one stamped 200 give size 3, so
                                // index 1 is removed. At most one item goes per call.
                                val oldestIndex = centerAry.indices.minByOrNull { index ->
                                    ((ListProtector.get(centerAry, index) as Map<*, *>)["timestamp"] as? Long) ?: Long.MAX_VALUE
                                }
                                oldestIndex?.let { ListProtector.remove(centerAry, it) }
                                LiveTtmLogger.d(TAG, "addWithSizeLimit success with eviction, size=${centerAry.size}")
                            }
                            true
                        } else {
                            LiveTtmLogger.d(TAG, "addWithSizeLimit skip, newItem is null or empty")
                            false
                        }
                        if (ret) {
                            FeatureWriter.writeFeature(context, group, key, centerAry)
                            writeFeatureToCenter(
                                version,
                                group,
                                key,
                                centerAry,
                                isStoreToDisk,
                                maxAliveTimeMs
                            )
                            FeatureWriter.writeFeature(context, group, key, centerAry)
                        } else {
                            LiveTtmLogger.d(TAG, "addWithSizeLimit returned false, skip write. group=$group, feature=$key")
                        }
                    }
                }
            }

            else -> {
                // Any other type writes nothing.
                LiveTtmLogger.d(TAG, "execute skip, unknown writeFeatureType=${config.writeFeatureType}")
            }
        }
    }

    /**
     * 写入特征到中心服务
     * @param following 作用域位掩码（APP=1, LIVE=2, ROOM=4, ANCHOR=8）
     * @param group 特征组
     * @param fKey 特征键
     * @param value 特征值
     * @param isStoreToDisk 是否存储到磁盘
     * @param maxAliveTime 最大存活时间（毫秒）
     */
    fun writeFeatureToCenter(following: Int, group: String, fKey: String, value: Any?, isStoreToDisk: Boolean, maxAliveTime: Long) {
        // Maps bit values to scopes; e.g. following = 5 selects APP and ROOM, while 0 selects
        // none, so nothing is written though the call is still logged.
        val scopes = listOf(
            1 to FeatureScope.APP,
            2 to FeatureScope.LIVE,
            4 to FeatureScope.ROOM,
            8 to FeatureScope.ANCHOR
        )
        val resultScopes = mutableListOf<FeatureScope>()
        scopes.forEach {
            // This value names the scope and shadows the parameter only inside this lambda; the
            // writes below see the parameter.
            val (scope, value) = it
            // The infix and binds tighter than !=, so this tests the bit.
            if (following and scope != 0) {
                resultScopes += value
            }
        }
        resultScopes.forEach {
            // Disk storage applies only to APP. With a positive lifetime, that write goes through
            // sendEventWithTime, which takes no scope. Every other case calls updateFeatureValue
            // with its scope and this flag.
            val needStoreDisk = isStoreToDisk && it == FeatureScope.APP
            if (maxAliveTime > 0 && needStoreDisk) {
                centerService.sendEventWithTime(maxAliveTime, value, fKey, group)
            } else {
                centerService.updateFeatureValue(it, fKey, value, group, needStoreDisk)
            }
        }
        LiveTtmLogger.d(TAG, "writeFeatureToCenter group=$group, feature=$fKey, value=$value, storeToDisk=$isStoreToDisk, maxAliveTime=$maxAliveTime, sessionId=$following")
    }

    companion object {
        private const val TAG = "FeatureWriteAction"

        /**
         * 按事件配置从事件数据中提取字段，并按声明的类型转换
         */
        @JvmStatic
        fun resolveEventFields(
            specs: List<RelativeEvent>,
            src: Map<String, Any?>?
        ): MutableMap<String, Any?>? {
            // Without a String event key in src there is nothing to match, so the result is null.
            val eventKey = src?.get(StrategyEvent.KEY_LIVE_EVENT_KEY) as? String
                ?: return null
            // The first spec whose eventName equals the key decides the result; later specs with
            // the same name are never reached, and no match returns null.
            specs.forEach { spec ->
                if (spec.eventName == eventKey) {
                    val result = mutableMapOf<String, Any?>()
                    // Every record carries the event key and the timestamp, which is null when src
                    // lacks it.
                    result.put(StrategyEvent.KEY_LIVE_EVENT_KEY, eventKey)
                    result.put(StrategyEvent.KEY_LIVE_TIMESTAMP, src?.get(StrategyEvent.KEY_LIVE_TIMESTAMP))
                    val relativeField = spec.relativeField
                    // When fields are listed, only those present in src are copied, each converted
                    // by its type: "12" as int gives 12, "abc" gives null, and bool is true only
                    // for "true" in any case; other types keep the raw value. With no listed
                    // fields, the whole src is copied.
                    if (!relativeField.isNullOrEmpty()) {
                        relativeField.forEach { feature ->
                            if (src?.containsKey(feature.field) == true) {
                                val rawValue = src?.get(feature.field)
                                val value = when (feature.type) {
                                    "int" -> rawValue?.toString()?.toIntOrNull()
                                    "long" -> rawValue?.toString()?.toLongOrNull()
                                    "float" -> rawValue?.toString()?.toFloatOrNull()
                                    "double" -> rawValue?.toString()?.toDoubleOrNull()
                                    "bool" -> rawValue?.toString()?.toBoolean()
                                    else -> rawValue
                                }
                                result.put(feature.field, value)
                            }
                        }
                    } else {
                        src?.let { result.putAll(it) }
                    }
                    return result
                }
            }
            return null
        }
    }
}
