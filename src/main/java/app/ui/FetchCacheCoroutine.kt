package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AwS396S0200000_2
import kotlin.jvm.internal.AwS45S0001000_2
import kotlin.jvm.internal.AwS529S0100000_2

/**
 * FetchCacheCoroutine
 * GoldenHouse 触发缓存拉取的协程：按剩余容量拉取视频，并交给 cacheAwemes 缓存。
 */
internal suspend fun fetchCache(owner: GoldenHouseCache, source: FetchTrigger) {
    TraceSection.begin("GoldenHouse@3441.triggerFetchCache$3")
    val needCount = owner.config.capacity - owner.getCachedCountInternal()
    if (needCount <= 0) {
        GoldenHouseCache.LOGGER.info(AFwS176S0000000_2.`get$arr$`(965))
        TraceSection.end("GoldenHouse@3441.triggerFetchCache$3")
        return
    }

    if (QualityLevelGate.enabledLazy.value) {
        if (QualityLevels.getCurrent() == QualityLevel2.NONE) {
            GoldenHouseCache.LOGGER.error(AFwS184S0000000_10.`get$arr$`(451))
            TraceSection.end("GoldenHouse@3441.triggerFetchCache$3")
            return
        }
    } else {
        if (!CacheEnabledChecker.isSwitchOn()) {
            GoldenHouseCache.LOGGER.error(AFwS184S0000000_10.`get$arr$`(452))
            TraceSection.end("GoldenHouse@3441.triggerFetchCache$3")
            return
        }
    }

    GoldenHouseCache.LOGGER.debug(AwS45S0001000_2(needCount, 4))
    val startTime = System.currentTimeMillis()

    try {
        // 上报缓存请求
        CacheReporter.reportCacheRequest(needCount, source)

        // 拉取数据
        val fetchRequest = FetchCacheRequest(needCount)
        val fetchResult = owner.fetchExecutor.fetch(fetchRequest) as FetchResult?
        val awemesRef = ValueRef<List<Aweme>?>()
        val awemesList = fetchResult?.items
        awemesRef.element = awemesList

        if (awemesList == null) {
            // 上报拉取失败
            CacheReporter.reportFetchResult(
                success = false,
                requestCount = needCount,
                costMs = 0,
                fetchedCount = 0,
                source = fetchResult?.source,
                errorCode = fetchResult?.count
            )
            TraceSection.end("GoldenHouse@3441.triggerFetchCache$3")
            return
        }

        GoldenHouseCache.LOGGER.debug(AwS396S0200000_2(source, awemesRef, 51))

        // 上报拉取成功
        CacheReporter.reportFetchResult(
            success = true,
            requestCount = needCount,
            costMs = System.currentTimeMillis() - startTime,
            fetchedCount = awemesList.size,
            source = null,
            errorCode = null
        )

        // 截取所需数量后交给 cacheAwemes 处理
        if (awemesList.size > needCount) {
            awemesRef.element = ArrayList(awemesList.subList(0, needCount))
        }
        val limitedList = awemesRef.element as List<Aweme>
        val cacheLatch = CountDownLatch(limitedList.size)
        owner.cacheAwemes(limitedList, "offline_api", cacheLatch)

        // 等待后台缓存完成（最多60秒）
        try {
            cacheLatch.await(60, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            // 忽略中断
        }
    } catch (e: Exception) {
        GoldenHouseCache.LOGGER.error(AwS529S0100000_2(e, 1315))
        CacheReporter.reportFetchResult(
            success = false,
            requestCount = needCount,
            costMs = 0,
            fetchedCount = 0,
            source = null,
            errorCode = null
        )
    }
    TraceSection.end("GoldenHouse@3441.triggerFetchCache$3")
}
