package app.ui

import android.os.Looper
import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.adapter.widget.degrade.exps.LiveCardDegradeConfigStore
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS180S0000000_6

/**
 * 直播预览卡降级管理器
 */
object LivePreviewDegradeManager : DegradeStatusProvider {
    // 性能采样结果，包含当前设备的性能分数
    @JvmField
    var performanceSampler: PerfMetricScoreResult? = null
    // 上一次性能分数更新的时间戳
    @JvmField
    var lastPerformanceUpdate: Long = 0L
    // 上一次采样时间戳
    @JvmField
    var lastSampleTime: Long = 0L
    // 降级监听器列表
    @JvmField
    val listeners: ConcurrentHashMap<PreviewBizType, CopyOnWriteArrayList<DegradeListener>> =
        ConcurrentHashMap<PreviewBizType, CopyOnWriteArrayList<DegradeListener>>()
    // 已注册key集合
    @JvmField
    val registeredKeys =
        ConcurrentHashSet<String>()
    // 降级配置懒加载，包含各业务场景的降级阈值
    @JvmField
    val degradeConfig: Lazy2<Map<String, LiveCardDegradeConfigStore.LivePreviewCardDegradeConfigItem>?> =
        LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(417))
    // 降级超时时间懒加载
    @JvmField
    val timeoutMs: Lazy2<Long> = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(420))
    // 性能采样间隔懒加载
    @JvmField
    val sampleIntervalMs: Lazy2<Long> = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(418))
    // 性能采集器，负责采集性能指标
    @JvmField
    val performanceCollector: Lazy2<PerfMetricCollector?> =
        LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(419))
    // 降级监听器持有者
    @JvmField
    val listenerHolder: DegradeListenerHolder = DegradeListenerHolder()

    /**
     * 根据性能分数判断是否需要降级，返回true表示降级
     * ignoreTimeout为true时不检查性能分数是否过期
     */
    @JvmStatic
    fun isDegraded(bizType: PreviewBizType, ignoreTimeout: Boolean): Boolean {
        var isOverDegrade = false  // 是否达到降级条件
        val config = degradeConfig.value
        if (config != null) {
            // 当前业务类型降级阈值
            val threshold: Float? = config[bizType.bizName]?.threshold
            if (threshold != null) {
                val scoreResult: PerfMetricScoreResult? = performanceSampler
                // 分数未超时且低于阈值时降级
                if (scoreResult != null
                    && (ignoreTimeout || SystemClock.elapsedRealtime() - lastPerformanceUpdate < timeoutMs.value)
                    && scoreResult.score < threshold
                ) {
                    isOverDegrade = true
                }
            }
        }
        // 更新降级状态
        LiveDegradeRecorder.updateStatus(bizType, isOverDegrade)

        return isOverDegrade
    }

    /**
     * 降级判断，带synchronized锁，防止并发
     */
    @Synchronized
    override fun shouldDegrade(bizType: PreviewBizType): Boolean {
        return isDegraded(bizType, false)
    }

    @JvmStatic
    fun sampleScore(): PerfScore? {
        // 主线程不采样
        if (Looper.getMainLooper().getThread() === ViewUtils5.currentThread()) return null

        var newScore: PerfScore? = null
        if (SystemClock.elapsedRealtime() - lastSampleTime > sampleIntervalMs.value) {
            lastSampleTime = SystemClock.elapsedRealtime()
            newScore = performanceCollector.value?.collect()
        }

        return newScore
    }
}
