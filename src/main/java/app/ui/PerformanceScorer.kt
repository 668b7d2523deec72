package app.ui

import com.bytedance.android.livesdk.livesetting.gift.LiveScoreSystemWeightSettings
import com.bytedance.android.livesdk.model.message.ChatMessage
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.model.message.LikeMessage
import com.bytedance.android.livesdk.model.message.MemberMessage
import com.bytedance.android.livesdkapi.host.IHostPerformanceMonitor
import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS261S0000000_26

class PerformanceScorer {
    @Volatile
    @JvmField
    var score = 0F
    val buffer = AFwS261S0000000_26.`get$arr$`(3 * 60)
    val messageTypes = arrayOf(
        GiftMessage::class.java,
        LikeMessage::class.java,
        ChatMessage::class.java,
        MemberMessage::class.java
    )
    val hostMonitor =
        ServiceLocator.getService(IHostPerformanceMonitor::class.java)!!
    var defaultFps = -1.0

    val overloadMonitor: PerformanceMonitor = hostMonitor.createMonitor("revenue_overload")
        .also {
            it.setListener(object : PerformanceMonitor.OverloadListener {
                override fun onGuard(exception: Exception, inverseScore: Float) {
                    if (score >= -10000) {
                        score -= 10000
                    }
                }

            })
        }
    var collector: PerfMetricCollector? = null

    // Piecewise linear: above the knee the second line is used
    private fun normalize(
        value: Number,
        positiveKey1: Float,
        positiveKey2: Float,
        negativeKey1: Float = 0F,
        negativeKey2: Float = 0F,
        knee: Float? = null
    ): Float {
        val x = value.toFloat()
        return if (knee != null && !(x <= knee)) negativeKey1 * x + negativeKey2
        else positiveKey1 * x + positiveKey2
    }

    fun computeScore() {
        val fps = mockFps().toFloat()
        val batteryTemperature =
            (collector?.battery()?.batteryTemperature) ?: 0F
        val cpuLoadScore = collector?.cpu()?.load() ?: -999
        val memory = collector?.memory()?.load() ?: -999

        val initialMem = collector?.memory()?.usedJvmMemory()?.toFloat()
        val maxMem = Runtime.getRuntime().maxMemory()
        this.memoryRate =
            if (initialMem != null) initialMem / maxMem.toFloat() else -1f
        val deviceScore = collector?.device()?.score ?: 0f

        // Each missing input sets its own bit; the score becomes -(10000 + bits)
        var missingFlags = if (fps <= 0) 1 else 0
        if (batteryTemperature <= 0) missingFlags = missingFlags or 2
        if (cpuLoadScore.toInt() == -999) missingFlags = missingFlags or 4
        if (mockMemory() < 0) missingFlags = missingFlags or 0x10
        if (missingFlags != 0) {
            score = -(missingFlags + 10000).toFloat()
            return
        }

        val w = LiveScoreSystemWeightSettings.value
        val original = listOf(
            w.fpsWeight,
            w.temperatureWeight,
            w.cpuWeight,
            w.memoryWeight,

            if (deviceScore > 0F) w.deviceScoreWeight else 0F,
        )

        var totalWeight = original.sum().toFloat()
        if (totalWeight < 1f) totalWeight = 1f
        val weights = original.map { it.toFloat() / totalWeight }

        // === 参数标准化 ===
        val fpsNorm = normalize(
            fps,
            positiveKey1 = 0.025f,
            positiveKey2 = -0.5f
        )
        val tempNorm = normalize(
            batteryTemperature,
            positiveKey1 = -0.015441f,
            positiveKey2 = 1.362142f,
            negativeKey1 = -0.072795f,
            negativeKey2 = 3.14014f,
            knee = 31f
        )

        val cpuLoadScoreNorm = normalize(
            cpuLoadScore,
            positiveKey1 = -0.272727f,
            positiveKey2 = 1.0f,
            negativeKey1 = -0.142857f,
            negativeKey2 = 0.714286f,
            knee = 2.2f
        )
        val memoryNorm = normalize(
            memory,
            positiveKey1 = -3.4f,
            positiveKey2 = 3.92f,
            negativeKey1 = -2.33333f,
            negativeKey2 = 2.8f,
            knee = 1.05f
        )
        val memoryNormV2 = normalize(
            mockMemory(),
            positiveKey1 = -0.32f,
            positiveKey2 = 1.005f,
            negativeKey1 = -1.989585f,
            negativeKey2 = 1.989585f,
            knee = 0.59f
        )

        val deviceScoreNorm = when {
            deviceScore <= 6f -> 0.21f
            deviceScore <= 8f -> 0.58f
            else -> 0.89f
        }

        val rawScores = listOf(
            fpsNorm,
            tempNorm,
            cpuLoadScoreNorm,
            memoryNormV2,
            deviceScoreNorm,
        )

        arrayListOf(
            fps,
            batteryTemperature,
            cpuLoadScore,
            memory,
            deviceScore
        )

        score = 100 * (weights zip rawScores).map { (weight, score) ->
            weight * score
        }.sum()

        metrics = mapOf(
            "score" to Keva.getRepo("overload_mock").getFloat("score", -1f).let { if (it > 0) it else score },
            "cached_fps" to fps,
            "collector_fps" to (collector?.fps()?.averageFps(15) ?: -1f),
            "temp" to batteryTemperature,
            "cpu" to cpuLoadScore.toFloat(),
            "memory" to memory.toFloat(),
            "jvm_mem_rate" to mockMemory(),
            "jvm_mem_used(MB)" to (if (initialMem != null) initialMem / 1024f / 1024f else -1f),
            "jvm_mem_max(MB)" to maxMem / 1024f / 1024f,
            "network" to -1f,
            "device" to deviceScore,
            "fps_norm" to fpsNorm,
            "temp_norm" to tempNorm,
            "cpu_norm" to cpuLoadScoreNorm,
            "memory_norm" to memoryNorm,
            "jvm_mem_norm" to memoryNormV2,
            "network_norm" to -1f,
            "device_norm" to deviceScoreNorm,
            "total_qps" to (collector?.message()?.totalQps(15) ?: 0f),
            "gift_qps" to (collector?.message()?.qps(15, GiftMessage::class.java) ?: 0f),
        )
    }


    var metrics: Map<String, Float> = LinkedHashMap()

    fun mockFps(): Double {
        val fps = Keva.getRepo("overload_mock").getFloat("fps", -1f)
        return if (fps > 0) fps.toDouble() else defaultFps
    }

    fun mockMemory(): Float {
        val memory = Keva.getRepo("overload_mock").getFloat("memory", -1f)
        return if (memory > 0) memory else memoryRate
    }

    var memoryRate = -1f

    fun getScore(): Float {
        if (score == 0f) {
            computeScore()
        }
        val score = Keva.getRepo("overload_mock").getFloat("score", -1f)
        return if (score > 0 ) score else this.score
    }

}
