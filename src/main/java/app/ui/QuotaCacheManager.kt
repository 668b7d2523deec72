package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.aigc.asynctask.QuotaResult
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.external.CacheQuota
import com.ss.android.ugc.aweme.services.external.RefreshQuotaScene
import java.text.ParseException
import java.util.Date
import kotlin.jvm.internal.AFwS181S0000000_7

class QuotaCacheManager {
    private val taskManager =
        LazyFactory2.lazy(AFwS181S0000000_7.`get$arr$`(326))

    private val quotaEntries = java.util.LinkedHashMap<String, QuotaCacheEntry>().apply {
        this[Source.EDIT_AI_LIVE_PHOTO.source] = AILivePhotoQuotaSource()
    }

    private val scope = CoroutineScopeFactory2.create(
        CoroutineDispatchers.background.plus(
            JobFactory.provide()
        )
    )
    private val refreshJobs: MutableMap<String, Job2?> = java.util.LinkedHashMap()

    var needsInitialRefresh: Boolean = true

    fun storeQuota(business: String, quota: Int?, quotaRemain: Int?) {
        if ((business.length != 0) && (quotaRemain != null)) {
            getCacheEntry(business)
                ?.let {
                    synchronized(this@QuotaCacheManager) {
                        val newQuota = quota ?: getCacheEntry(business)?.getQuota() ?: 0
                        val newQuotaRemain = quotaRemain

                        val newCacheQuota = CacheQuota(
                            newQuota,
                            newQuotaRemain,
                            AILivePhotoStore.currentTimeString(),
                            pluggableSpi(IAccountService::class.java)?.userService()?.getCurUserId() ?: "",
                            false
                        )


                        getCacheEntry(business)?.setCacheQuota(newCacheQuota)

                        ToolsLog.info(
                            "AIGCQuotaManager",
                            buildString {
                                append(business).append(", cacheQuota: ").append(newCacheQuota)
                                    .append(", ")
                            }
                        )
                    }
                }
        }
    }

    suspend fun checkQuotaBeforeGenerate(business: String): Pair<Int?, String?>? {
        val start = System.currentTimeMillis()
        AigcTaskReporter.reportQuotaTask(business, "Quota", null as Map<String?, Any?>?)
        val result = fetchQuota(business)
        AigcTaskReporter.reportQuotaResult(
            business,
            "Quota",
            result?.errorCode == null,
            start,
            result?.errorCode,
            result?.errorMsg,
            null as Map<String?, Any?>?
        )

        if (result?.errorCode != null) {
            return result.errorCode to result.errorMsg
        }

        return null
    }

    suspend fun fetchQuota(business: String): QuotaResult? {
        val modelData = getCacheEntry(business) ?: return null
        val service = modelData.getBusiness() ?: return null

        val result =
            (taskManager.value as ICreationAsyncTaskManager?)?.getQuotaSync(
                null,
                service.first,
                service.second
            )

        var quotaRemain = result?.quotaRemain
        var quota = result?.quota
        var newErrorCode = result?.errorCode
        var newErrorMsg = result?.errorMsg

        if (quotaRemain == null || quota == null) {
            if (newErrorCode == null) {
                newErrorCode = -47368
            }
            if (newErrorMsg == null) {
                newErrorMsg = "quota null"
            }
        } else if (quotaRemain <= 0) {
            // No quota left
            newErrorCode = 5
            newErrorMsg = "quota limit"
        }

        var remain: Int? = null
        var total: Int? = null

        if (result != null) {
            if (result.quotaRemain != null) {
                storeQuota(business, result.quota, result.quotaRemain)
                total = result.quota
                remain = result.quotaRemain
            } else {
                remain = null
                total = null

                if (result != null) {
                    total = result.quota
                    remain = result.quotaRemain
                }
            }
        }


        return QuotaResult(remain, total, newErrorCode, newErrorMsg ?: "", null)
    }

    fun getCacheEntry(business: String): QuotaCacheEntry? {
        return MapUtils4.safeGet(quotaEntries, business, null)
    }

    fun isCacheValid(business: String): Boolean {
        val entry = getCacheEntry(business)
        val cacheQuota = entry?.getCacheQuota()
        if (cacheQuota != null) {
            val currentUserId =
                pluggableSpi(IAccountService::class.java)?.userService()?.getCurUserId() ?: ""
            if (!StringUtils13.isNotEmpty(currentUserId) || cacheQuota.userId == currentUserId) {
                val lastTimeStamp = cacheQuota.cacheTime ?: return false
                var now: Date? = null
                var lastDate: Date? = null
                try {
                    now = AILivePhotoStore.dateFormat.parse(AILivePhotoStore.currentTimeString())
                } catch (_: ParseException) {
                }
                if (lastTimeStamp.isNotEmpty()) {
                    try {
                        lastDate = AILivePhotoStore.dateFormat.parse(lastTimeStamp)
                    } catch (_: ParseException) {
                    }
                }

                return now != null && lastDate != null && StoryAILiveInboxHelper.isCacheFresh(
                    lastDate,
                    now
                )
            }
        }

        return false
    }

    fun refreshQuota(business: String, scene: RefreshQuotaScene) {
        if ((business.length != 0) && getCacheEntry(business) != null) {
            if ((refreshJobs != null) && MapUtils4.safeGet(
                    refreshJobs,
                    business,
                    null
                )?.isActive == true
            ) {
                return
            }

            val needReport =
                getCacheEntry(business)?.refresh(scene)
            val cacheQuota = getCacheEntry(business)?.getCacheQuota()
            val sceneStr = scene.scene

            var remain: Int? = -1
            var total: Int? = -1
            if (cacheQuota != null) {
                remain = cacheQuota.quotaRemain
                total = cacheQuota.quota
            }

            val params = ParamsBuilder2()
            params.map.put("business", business)
            params.map.put("scene", sceneStr)
            params.map.put("remain_cnt", remain)
            params.map.put("total_cnt", total)
            params.map.put("force_refresh", if (needReport == true) 1 else 0)
            ToolsLog.debug(
                buildString {
                    append("aigc_get_quota").append(", ").append(params.build())
                }
            )

            EventTracker6.trackers.let { observer ->
                EventTracker6.report(
                    "aigc_get_quota",
                    params.build()
                )
            }

            if (needReport != true) {
                ToolsLog.info(
                    "AIGCQuotaManager",
                    buildString {
                        append(business).append(
                            ", disable refreshQuotaCache"
                        ).append(", ").append(scene)
                    }
                )
                return
            }

            val job = BuildersCompat2.launch(this.scope) {
                TraceLogger.begin("AIGCQuotaManager@347.refreshQuotaCache\$job\$1")
                ToolsLog.info(
                    "AIGCQuotaManager",
                    buildString {
                        append(business)
                            .append(
                                ", start refreshQuotaCache"
                            )
                            .append(", ")
                            .append(scene)
                    }
                )
                fetchQuota(business)
                TraceLogger.end("AIGCQuotaManager@347.refreshQuotaCache\$job\$1")
            }

            this.refreshJobs.put(business, job)
        }
    }
}
