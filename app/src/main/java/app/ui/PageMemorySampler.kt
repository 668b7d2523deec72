package app.ui

/**
 * 页面内存采样的起始数据与峰值记录。
 */
data class PageMemorySampler(
    val name: String,
    var startTime: Long = 0L, // 起始时间点
    var peakJavaHeap: Long = 0L, // Java 堆内存最大值，作比较用
    var startJavaHeap: Long = 0L, // 起始 Java 堆占用
    var startJavaAllocated: Long = 0L,
    var startBlockGcCount: Long = 0L,
    var startBlockGcTime: Long = 0L,
    var startNativeHeap: Long = 0L, // 起始 Native Heap
    var peakNativeHeap: Long = 0L,
    var startPss: Long = 0L,
    var peakPss: Long = 0L,
    var startVss: Long = 0L,
    var startMainThreadMinFlt: Long = 0L,
    var startMainThreadMajFlt: Long = 0L,
    var startProcessMinFlt: Long = 0L,
    var startProcessMajFlt: Long = 0L,
    var startThreadCount: Int = 0,
    var peakThreadCount: Int = 0,
    var samplingRunnable: Runnable? = null
)
