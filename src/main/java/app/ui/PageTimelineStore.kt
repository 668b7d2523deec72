package app.ui

import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the timeline under a per-user path; for example, user 42 maps to
 * "minis/page_timeline/data/42/". It is built once, when the object is first used, so it stays
 * tied to that user. It is null when no user id is available, and then no method stores anything.
 */
object PageTimelineStore {
    val keva: Keva?

    init {
        val accountService = pluggableSpi(IAccountService::class.java)
        val currentUserId = if (accountService != null) {
            accountService.getAccountUserService()?.getCurUserId()
        } else {
            null
        }
        OptimizerHelper.level
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getUserId, curUserId:").append(currentUserId))

        val relativePath = if (currentUserId == null || currentUserId.length == 0) {
            null
        } else {
            val path = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("minis/page_timeline/data/").append(currentUserId).append('/')
            )
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getRelatiPath, relatiPath:").append(path))
            path
        }

        keva = if (relativePath == null || relativePath.length == 0) {
            null
        } else {
            val repo = KevaImpl.getRepoWithPath("minis_local_storage_repo", relativePath, 1, true)
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getKevaRepo, keva:").append(repo))
            repo
        }
    }

    // Reports the stored timeline once it holds a ttoclid generation point, then clears the store
    fun flushPageTimeline(isLoadFailure: Boolean) {
        val repo = keva ?: return
        val timelineJson = repo.getString("tm_page_timeline", "")
        if (timelineJson == null || timelineJson.length == 0) {
            return
        }

        val commonDataJson = repo.getString("tm_page_timeline_common_data", "") ?: ""
        // Without common data the timeline cannot be reported, so both keys are cleared and the
        // stored points are dropped.
        if (!StringParser.isNotEmpty(commonDataJson)) {
            repo.storeString("tm_page_timeline", "")
            repo.storeString("tm_page_timeline_common_data", "")
            return
        }
        val commonData = JSONObject(commonDataJson)

        val points = JSONArray(timelineJson)
        // On a load failure, a "tm_load_result" event with result 0 and error_code 2 is reported
        // at once and also appended as the last point.
        if (isLoadFailure) {
            val startupDownloadArray = MinisPerfReporter.startupDownloadArray
            val convertedMap = EventParamConverter.convertToMap(commonData)
            val filteredMap = LinkedHashMap<String, Any?>()
            val keyIterator = convertedMap.entries.iterator()
            while (keyIterator.hasNext()) {
                val entry = keyIterator.next()
                // Common-data entries with null values are dropped before merging.
                if (entry.value != null) {
                    filteredMap[entry.key] = entry.value
                }
            }

            val failureParams = HashMap<String, Any?>()
            val resultMap = HashMap<String, Any?>()
            resultMap.put("result", 0)

            val sdkInfo = TtmgCoreJsManager.getJsSdkInfo()
            resultMap.put("jssdk_version", sdkInfo?.jsSdkVersion ?: "")
            resultMap.put("error_code", 2)
            // This copy is taken before the common data is merged. The appended point carries only
            // result, jssdk_version and error_code, while the reported event also carries the
            // common fields.
            failureParams.putAll(resultMap)

            for (entry in filteredMap.entries) {
                resultMap.put(entry.key, entry.value)
            }

            EventTracker.report("tm_load_result", resultMap, null, null)
            OptimizerHelper.level
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onMinisLoadResult, categoryMap:").append(GsonHelper.toJson(resultMap)))
            val failurePoint = JSONObject()
            failurePoint.put("event_name", "tm_load_result")
            val commonParamsJson = JSONObject()
            for (entry in failureParams.entries) {
                commonParamsJson.put(entry.key as String, entry.value)
            }
            failurePoint.put("param", commonParamsJson)
            failurePoint.put("tm_timestamp", System.currentTimeMillis())
            points.put(failurePoint)
        }

        val pointCount = points.length()
        var pointIndex = 0
        while (true) {
            if (pointIndex < pointCount) {
                val value = points.opt(pointIndex)
                // Only the first matching point triggers a report, and the report sends the whole
                // array as a string, not just that point.
                if (value != null && value is JSONObject && value.optString("event_name") == "tm_ttoclid_generation") {
                    val timelineParams = MinisPerfReporter.startupDownloadArray
                    val finalParamsMap = EventParamConverter.convertToMap(commonData)
                    val finalParams = LinkedHashMap<String, Any?>()
                    val finalParamsIterator = finalParamsMap.entries.iterator()
                    while (finalParamsIterator.hasNext()) {
                        val entry = finalParamsIterator.next()
                        if (entry.value != null) {
                            finalParams[entry.key] = entry.value
                        }
                    }

                    val pointsJson = points.toString()
                    val finalParamsJson = HashMap<String, Any?>()
                    for (entry in finalParams.entries) {
                        finalParamsJson.put(entry.key, entry.value)
                    }
                    finalParamsJson.put("points", pointsJson)
                    EventTracker.report("tm_page_timeline", finalParamsJson, null, null)
                    OptimizerHelper.level
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onMinisPageTimeline, categoryMap:").append(GsonHelper.toJson(finalParamsJson)))
                    break
                }
                pointIndex++
                continue
            }
            break
        }

        // Both keys are cleared whether or not a report was sent, so a timeline with no generation
        // point is discarded.
        val currentRepo = keva
        if (currentRepo != null) {
            currentRepo.storeString("tm_page_timeline", "")
            currentRepo.storeString("tm_page_timeline_common_data", "")
        }
    }

    fun saveCommonData(bridgeParams: Map<*, *>) {
        val repo = keva ?: return
        val encoded = EventParamConverter.convertToJson(bridgeParams)
        // Replaces any earlier common data instead of merging with it.
        repo.storeString("tm_page_timeline_common_data", ViewUtils.toJsonString(encoded))
    }

    fun appendEvent(eventName: String, commonParams: HashMap<*, *>?, bridgeParams: HashMap<*, *>?, timestamp: Long?) {
        // Null falls back to the current wall-clock time in milliseconds.
        val currentTimestamp = if (timestamp == null) {
            System.currentTimeMillis()
        } else {
            timestamp
        }

        val repo = keva
        // Each call reads the stored array, adds one point and rewrites the whole JSON string.
        val existingData = if (repo != null) repo.getString("tm_page_timeline", "") else null
        val points = if (StringParser.isNotEmpty(existingData)) {
            JSONArray(existingData)
        } else {
            JSONArray()
        }

        val pointJson = JSONObject()
        pointJson.put("event_name", eventName)
        val paramJson = JSONObject()
        if (commonParams != null) {
            val keyIterator = commonParams.entries.iterator()
            while (keyIterator.hasNext()) {
                val entry = keyIterator.next()
                // Keys must be Strings; any other key type throws ClassCastException.
                paramJson.put(entry.key as String, entry.value)
            }
        }
        // Bridge params are written after common params, so on a shared key the bridge value wins.
        if (bridgeParams != null) {
            val keyIterator = bridgeParams.entries.iterator()
            while (keyIterator.hasNext()) {
                val entry = keyIterator.next()
                paramJson.put(entry.key as String, entry.value)
            }
        }
        pointJson.put("param", paramJson)
        pointJson.put("tm_timestamp", currentTimestamp)
        points.put(pointJson)

        val currentRepo = keva
        if (currentRepo != null) {
            currentRepo.storeString("tm_page_timeline", points.toString())
        }
    }
}
