package app.ui

import android.os.Build
import java.lang.reflect.Method
import kotlin.jvm.internal.AFwS178S0000000_4

object GraphicsMemoryCollector {
    @JvmField
    val reflectionNameLazy = ILazy2.create(AFwS178S0000000_4.`get$arr$`(124))

    @JvmField
    val nativeAllocationsMethodLazy = ILazy2.create(AFwS178S0000000_4.`get$arr$`(122))

    @JvmField
    val metricsMethodsLazy = ILazy2.create(AFwS178S0000000_4.`get$arr$`(123))

    /**
     * 按 Bitmap、HardwareBuffer 与其他类型汇总 native 分配统计（API 36 起可用）。
     * filterTags 不为空时只返回其中包含的类型。
     */
    @JvmStatic
    fun collectGraphicsMemory(filterTags: Set<Any?>?): HashMap<String, NativeAllocStat> {
        if (Build.VERSION.SDK_INT < 36) return HashMap()
        
        val nativeAllocationsMethod = nativeAllocationsMethodLazy.value as Method? ?: return HashMap()
        val metricsMethods = metricsMethodsLazy.value as MetricsMethods? ?: return HashMap()
        
        val bitmapStat = NativeAllocStat()
        val hwbufferStat = NativeAllocStat()
        val otherStat = NativeAllocStat()
        
        val tagStats = hashMapOf(
            "Bitmap" to bitmapStat,
            "HardwareBuffer" to hwbufferStat,
            "Other" to otherStat
        )
        
        try {
            val unobtainedMetricsList = TextUtils6.invokeReflective(nativeAllocationsMethod, null, arrayOf(), EncodedString("dzBzEgAjS8/YVFkiQFyJY1i1X88gd6XeEgrDr8p181E4kdK5paJtGYUrDTV0WnLKddigGdOXMESJWhB7YdwM", null)) as? Iterable<*> ?: return tagStats
            
            for (metricsProxy in unobtainedMetricsList) {
                if (metricsProxy == null) continue
                
                val className = TextUtils6.invokeReflective(
                    metricsMethods.getClassName, 
                    metricsProxy, 
                    arrayOf(), 
                    EncodedString("dzBzEgAjS8/YVFkiQFyJY1i1X88gd6XeEgrDr8p181E4kdK5paJtGYUrDTV0WnLKddigGdOXMESJWhB7YdwM", null)
                ) as? String ?: continue
                
                val key = when (className) {
                    "android.graphics.Bitmap" -> "Bitmap"
                    "android.hardware.HardwareBuffer" -> "HardwareBuffer"
                    else -> "Other"
                }
                
                val tagStat = tagStats[key] ?: continue
                
                val mCount = (TextUtils6.invokeReflective(metricsMethods.getMallocedCount, metricsProxy, arrayOf(), EncodedString("dzBzEgAjS8/YVFkiQFyJY1i1X88gd6XeEgrDr8p181E4kdK5paJtGYUrDTV0WnLKddigGdOXMESJWhB7YdwM", null)) as? Number)?.toLong() ?: 0L
                val mBytes = (TextUtils6.invokeReflective(metricsMethods.getMallocedBytes, metricsProxy, arrayOf(), EncodedString("dzBzEgAjS8/YVFkiQFyJY1i1X88gd6XeEgrDr8p181E4kdK5paJtGYUrDTV0WnLKddigGdOXMESJWhB7YdwM", null)) as? Number)?.toLong() ?: 0L
                val nmCount = (TextUtils6.invokeReflective(metricsMethods.getNonmallocedCount, metricsProxy, arrayOf(), EncodedString("dzBzEgAjS8/YVFkiQFyJY1i1X88gd6XeEgrDr8p181E4kdK5paJtGYUrDTV0WnLKddigGdOXMESJWhB7YdwM", null)) as? Number)?.toLong() ?: 0L
                val nmBytes = (TextUtils6.invokeReflective(metricsMethods.getNonmallocedBytes, metricsProxy, arrayOf(), EncodedString("dzBzEgAjS8/YVFkiQFyJY1i1X88gd6XeEgrDr8p181E4kdK5paJtGYUrDTV0WnLKddigGdOXMESJWhB7YdwM", null)) as? Number)?.toLong() ?: 0L
                
                tagStat.mallocedCount += mCount
                tagStat.mallocedBytes += mBytes
                tagStat.nonmallocedCount += nmCount
                tagStat.nonmallocedBytes += nmBytes
            }
        } catch (e: Throwable) {
            // Ignore
        }
        
        if (filterTags != null) {
            return tagStats.filterKeys { it in filterTags } as HashMap<String, NativeAllocStat>
        }
        
        return tagStats
    }
}
