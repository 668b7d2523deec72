/*
 * Downloads forwarded media either in parallel or serially, as chosen by the experiment config,
 * then reports timing and counts and wraps them in a MaterialResult. Both paths return a success
 * count. That count drives the monitor's failure flag, the failMsg and isFullSuccess. The elapsed
 * time covers only the download call.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.experiment.CelebrationParallelDownloadConfig

/**
 * 挂起函数：下载素材
 *
 * 按实验配置选择并行或串行下载，上报耗时并返回下载结果。
 */
internal suspend fun CelebrationMaterialRepo.downloadAwemeCoroutine(
    ads: List<ForwardMedia>,
    type: Int,
    param: String
): MaterialResult {
    TraceSection.beginSection("CelebrationMaterialRepo@27f7.downloadAweme\$3")
    
    val totalCount = ads.size
    val startTime = System.currentTimeMillis()
    var successCount = 0
    
    // 实验配置：开关打开且类型与场景都受支持时才并行下载
    val config = CelebrationParallelDownloadConfig.configLazy.value
    // All three checks must hold. For example, with the switch on and the type listed but param
    // missing from supportedScenes, the serial path is used.
    val shouldUseParallel = config.enableParallelDownload &&
            config.supportedCelebrationTypes.contains(type) &&
            config.supportedScenes.contains(param)

    if (shouldUseParallel) {
        // 支持并发 -> 并行下载 (Fork-Join 模式)
        successCount = downloadAwemeParallelCoroutine(type, ads)
    } else {
        // 否则串行下载
        successCount = CelebrationMaterialRepo.downloadSerial(type, ads)
    }
    
    // Example: with 3 items and 2 successes, the report is flagged as failed and the result
    // carries a non-empty failMsg with isFullSuccess false.
    val endTime = System.currentTimeMillis()
    val costTime = endTime - startTime
    
    // 性能埋点 Report
    CelebrationMonitor.reportCreationPerf(type,
            "fetch_material",
            successCount,
            successCount != totalCount,
            costTime,
            totalCount,
            param
        )
    
    TraceSection.endSection("CelebrationMaterialRepo@27f7.downloadAweme\$3")
    
    // 返回下载结果，部分失败时附带说明
    return MaterialResult(
        successCount = successCount,
        totalCount = totalCount,
        failMsg = "part success: download success cnt $successCount, total cnt $totalCount".takeIf { successCount != totalCount }.orEmpty(),
        isFullSuccess = successCount == totalCount
    )
}
