/*
 * Keeps one feature value in memory and, when the item's rule asks for "disk_cache", mirrors it to
 * the keva store under a prefixed key. The init block restores a stored value, decrypting it when
 * needed, and then queues a save. acceptValue replaces the value from a matching SceneResult and
 * triggers a save. saveToDisk writes at most once per 60 seconds. Timing and outcome figures go to
 * the shared FeatureMetrics from MonitorHolder.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.ugc.clientai.core.api.meta.FeatureItem
import org.json.JSONObject

internal class CachedFeature constructor(item: FeatureItem, prefix: String, private val encrypted: Boolean) : BaseFeature2(item) {
    /**
     * Both arguments are ignored; callers always get whatever acceptValue or the disk restore last
     * stored, or null.
     */
    override fun resolveValue(json: JSONObject?, useCache: Boolean): Any? {
        return value
    }

    /**
     * Declared above the init block, so its null initializer runs first and does not overwrite a
     * value the init block restores.
     */
    private var value: Any? = null
    /**
     * Joins prefix and item name with a dot, for example prefix "feat" and name "ctr" give
     * "feat.ctr"; it is used both as the storage key and as the metrics key.
     */
    private val cacheKey: String = StringBuilder().apply {
        append(prefix)
        append('.')
        append(item.name)
    }.toString()
    /**
     * Starts at 0, so the first saveToDisk call always passes the 60-second check.
     */
    private var lastSyncTime:Long = 0

    /**
     * Only a SceneResult whose scenario matches is accepted; anything else returns false and
     * leaves the current value unchanged.
     */
    override fun acceptValue(rawValue: Any?): Boolean {
        if (rawValue is SceneResult) {
            val metrics = MonitorHolder.featureMetrics

            val isVerbose = metrics.reporter.isVerbose

            if (!FeatureConfig.isScenarioMatched(rawValue)) {
                if (isVerbose) {
                    metrics.setProductResult(1, cacheKey)
                    metrics.setProductCost(1, cacheKey)
                    metrics.reportProduct(cacheKey)
                }
                return false
            }
            value = FeatureConfig.extractValue(rawValue)

            if (isVerbose) {
                metrics.setProductCost(1, cacheKey)
                metrics.setListLength(1, cacheKey)
                metrics.setProductResult(200, cacheKey)
                metrics.reportProduct(cacheKey)
            }

            // Runs after the value is replaced, so the stored copy follows the latest accepted
            // result, subject to the throttle.
            saveToDisk()

            FeatureConfig.recordResult(cacheKey, JSONObject())
            return true
        }
        return false
    }

    fun saveToDisk(){
        // Persist the current value to disk
        if (item.rule?.cacheType != "disk_cache") {
            return
        }
        val currentTime = System.currentTimeMillis()
        // Write at most once a minute
        if (currentTime - lastSyncTime < 60000) {
            return
        }
        // The timestamp is updated before the name check, so a call with a null name still uses up
        // the current one-minute window.
        lastSyncTime = currentTime
        if (item.name == null) {
            return
        }

        // The value is serialized with FeatureConfig.gson and encrypted only when the constructor
        // flag is set.
        var tmpStr = GsonProtectorUtils.toJson(FeatureConfig.gson, value)
        if (encrypted) {
            tmpStr = tmpStr.let { CipherUtils.encrypt(it) }
        }
        keva?.storeString(cacheKey, tmpStr)
        MonitorHolder.featureMetrics.takeIf { it.isEnabled }?.apply {
            diskStat(cacheKey).diskCost = System.currentTimeMillis() - currentTime
            diskStat(cacheKey).listLength = 1
            // Counts two bytes per character and reports the size in KiB, so a 512-character
            // string reports 1.0.
            diskStat(cacheKey).stringSize = tmpStr.length * 2f / 1024f
            reportDisk(cacheKey)
        }
        StringBuilder().apply {
            append("save TTMFinalFeatureInfo:")
            append(item.name)
            append(" into disk success, value:")
            append(value)
        }.toString()
    }

    /**
     * Restores the stored string only when one exists and is non-empty; a blank result after
     * decryption leaves value null.
     */
    init {
        if (item.rule?.cacheType == "disk_cache") {
            if (item.name != null) {
                var spValue = keva?.getString(cacheKey, "")
                if (spValue != "" && spValue != null) {
                    val startCost = System.currentTimeMillis()
                    try {
                        val type = TypeCapture<TTMFeatureInfo>().type
                        // A stored string is decrypted when the encrypted flag is set or when it
                        // already looks encrypted, so data written with either setting can still
                        // be read.
                        if (encrypted || CipherUtils.isEncrypted(spValue)){
                            spValue = CipherUtils.decrypt(spValue)
                        }
                        if (spValue.isNotBlank()){
                            value = FeatureConfig.gson.fromJson(spValue, type) as Any?
                        }
                        val finishReadCost = System.currentTimeMillis() - startCost
                        MonitorHolder.featureMetrics.takeIf { it.isEnabled }?.apply {
                            setDeserializeCost(finishReadCost, cacheKey)
                            reportDeserialize(200, cacheKey)
                        }
                    } catch (e: Exception) {
                        // Any read or parse failure erases the stored entry, so the next start
                        // does not hit the same bad data again.
                        keva?.erase(cacheKey)
                        val finishReadCost = System.currentTimeMillis() - startCost
                        MonitorHolder.featureMetrics.takeIf { it.isEnabled }?.apply {
                            setDeserializeCost(finishReadCost, cacheKey)
                            reportDeserialize(16, cacheKey)
                        }
                        StringBuilder().apply {
                            append("print stack trace: ")
                            append(ExceptionFormatter.format(e))
                        }.toString()
                    }
                }
            }

            // The queued save writes the restored value back, re-encoding it with the current
            // encryption setting.
            FeatureConfig.postTask(Runnable {
                saveToDisk()
            })
        }
    }
}
