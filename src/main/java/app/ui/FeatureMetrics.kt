/*
 * Collects per-feature timing and result figures and sends them through a MonitorReporter. Callers
 * fill in a record with the set* methods or with productStat and diskStat, then call the matching
 * report* method. That method removes the record and sends its fields as a single map. Product,
 * disk and deserialize records are kept in separate maps keyed by feature name.
 */
package app.ui

open class FeatureMetrics(reporter: MonitorReporterImpl) {
    private val startTimes = mutableMapOf<String, Long>()
    private val endTimes = mutableMapOf<String, Long>()
    private val productStats = SynchronizedLinkedMap<String, TTMFeatureSaveData>(10)
    private val diskStats = SynchronizedLinkedMap<String, TTMFeatureDiskSaveData>(10)
    private val deserializeStats = SynchronizedLinkedMap<String, TTMFeatureDiskDeserializedSaveData>(10)
    private val pendingKeys = mutableSetOf<String>()
    /**
     * Reads reporter.isEnabled once on first access; the reporter property is assigned later in
     * construction, but the lazy block does not run until then.
     */
    private val enabledLazy: Lazy<Boolean> = lazy {
        this.reporter.isEnabled
    }
    val reporter: MonitorReporter = reporter
    /**
     * Unlike isLazyEnabled, this reads the reporter on every access.
     */
    val isEnabled: Boolean get() = reporter.isEnabled

    /**
     * Get-or-create: the first call for a key stores a new empty record, and later calls return
     * the same object, so field updates build up until reportProduct is called.
     */
    fun productStat(featureKey: String): TTMFeatureSaveData {
        return productStats[featureKey] ?: run {
            val ret = TTMFeatureSaveData()
            productStats[featureKey] = ret
            return ret
        }
    }

    fun diskStat(featureKey: String):TTMFeatureDiskSaveData {
        return diskStats[featureKey] ?: run {
            val ret = TTMFeatureDiskSaveData()
            diskStats[featureKey] = ret
            return ret
        }
    }

    /**
     * Whether metrics is enabled, evaluated once on first access
     */
    val isLazyEnabled by enabledLazy

    /**
     * A report without a prior setDeserializeCost for the key does nothing; removing the entry
     * means each record is sent at most once.
     */
    fun reportDeserialize(status:Int, featureKey: String) {
        if (!deserializeStats.containsKey(featureKey)) {
            return
        }
        deserializeStats.remove(featureKey)?.let { data ->
            reporter.report(
                mapOf(
                    Pair("feature_name", featureKey),
                    Pair("disk_deserialized_cost", data.diskDeserializedCost),
                    Pair("deserialized_error_code", status),
                )
            )
        }
    }

    fun reportDisk(featureKey: String) {
        if (!diskStats.containsKey(featureKey)) {
            return
        }
        diskStats.remove(featureKey)?.let { data ->
            reporter.report(
                mapOf(
                    Pair("feature_name", featureKey),
                    Pair("disk_cost", data.diskCost),
                    Pair("disk_list_length", data.listLength),
                    Pair("disk_string_size", data.stringSize),
                )
            )
        }
    }

    fun reportProduct(featureKey: String) {
        if (!productStats.containsKey(featureKey)) {
            return
        }
        productStats.remove(featureKey)?.let { data ->
            reporter.report(
                mapOf(
                    Pair("feature_name", featureKey),
                    Pair("product_result", data.productResult),
                    Pair("product_cost", data.productCost),
                    Pair("list_length", data.listLength),
                    Pair("memory_total_size", data.memorySize),
                )
            )
        }
    }

    /**
     * The product setters all write into the same record from productStat, so one reportProduct
     * call sends every field set for that key.
     */
    fun setListLength(length: Int, key: String) {
        productStat(key).listLength = length
    }

    fun setProductCost(cost: Long, key: String) {
        productStat(key).productCost = cost
    }

    fun setProductResult(result: Int, key: String) {
        productStat(key).productResult = result
    }

    /**
     * Creates the record on the first call and overwrites the cost afterwards, so only the last
     * cost before reportDeserialize is sent.
     */
    fun setDeserializeCost(cost: Long, key: String) {
        deserializeStats[key].also {
            if (it == null) {
                deserializeStats[key] = TTMFeatureDiskDeserializedSaveData().apply {
                    diskDeserializedCost = cost
                }
            } else {
                it.diskDeserializedCost = cost
            }
        }
    }
}
