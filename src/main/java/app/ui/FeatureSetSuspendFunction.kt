/*
 * Answers a feature-set query with the device's available memory in megabytes, as the single entry
 * am_mem_avail. Only the name photo_memory_runtime_set is accepted. The reading is cached in
 * FeatureCache for three seconds. Any failure, including the unsupported-name check, reaches the
 * caller as an IllegalStateException wrapping the cause.
 */
package app.ui

class FeatureSetSuspendFunction(private val featureSetArgs: List<*>) {

    fun invokeSuspend(): Map<String, Any> {
        TraceSection.begin("FuncProcessor@6723.getFeatureSet$1")
        val linkedHashMap = LinkedHashMap<String, Any>()
        try {
            val value = CollectionUtils.headOrNull(featureSetArgs).toString()
            if (value != "photo_memory_runtime_set") {
                throw IllegalStateException("get_feature_set>>> featureSetName is not support")
            }
            val currentTimeMillis = System.currentTimeMillis()
            var availableMemoryMb: Int
            // A re-read happens only after more than 3000 ms. A call 2500 ms after the last
            // refresh reuses the stored value.
            if (currentTimeMillis - FeatureCache.lastUpdateTime > 3000L) {
                // Bytes are divided by 1048576, so 3,221,225,472 bytes gives 3072.
                availableMemoryMb = (DeviceInfo.getAvailableMemory(AppContextHolder.getContext()) / (1024L * 1024L)).toInt()
                FeatureCache.lastUpdateTime = System.currentTimeMillis()
                FeatureCache.availableMemoryMb = availableMemoryMb
            } else {
                availableMemoryMb = FeatureCache.availableMemoryMb
            }
            linkedHashMap.put("am_mem_avail", availableMemoryMb)
        } catch (exception: Exception) {
            throw IllegalStateException("get_feature_set>>> error", exception)
        }
        return linkedHashMap.also { TraceSection.end("FuncProcessor@6723.getFeatureSet$1") }
    }
}
