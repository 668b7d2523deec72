/*
 * Decides from gallery counts and values stored in Keva whether the auto-pick panel needs a long
 * loading phase, and returns one of four AutoPickState results. The checks run in a fixed order,
 * and the first one that fires returns. They are: too few assets, nothing scanned yet, many assets
 * newer than the last scan timestamp, and finally a large swing from the stored asset count. Every
 * path that gets past the scan check without an exception writes the current total to
 * last_asset_count, and the next call compares against that value. Any exception becomes
 * ErrorResult, and the trace span is closed in finally on every exit, including early returns.
 */
package app.ui

private const val TAG = "AutoPick-LongLoading"

/**
 * 长加载时长预判器
 *
 * 预判逻辑（按优先级）：
 * 1. 素材数 < 10：InsufficientAssetsState（素材不足）
 * 2. 扫描资产数 = 0（首次进入）：总素材 > 50 需要长加载，否则不需要
 * 3. 新增素材 > 长加载阈值：需要长加载
 * 4. 素材数量变化 > 50：需要长加载
 * 5. 其他情况：不需要长加载
 */
suspend fun predict(): AutoPickState {
    TraceLogger.begin("LongLoadingPredictor@973f.predict\$2")
    return try {
        val startTime = System.currentTimeMillis()

        // === Step 0: 素材数量检查 ===
        val step0Start = System.currentTimeMillis()
        val repository = GalleryRepository()
        var totalCount = repository.getTotalAssetCount()
        val step0Cost = System.currentTimeMillis() - step0Start

        // Example: 8 assets returns InsufficientAssetsState(8) before any Keva write, so
        // last_asset_count keeps its previous value.
        if (totalCount < 10) {
            ToolsLog.i(LogTag.AUTO_PICK, TAG, "[LongLoading] Step0 insufficient: count=$totalCount, threshold=10, cost=${step0Cost}ms")
            return InsufficientAssetsState(totalCount)
        }

        // === Step 1: 获取已扫描资产数（首次进入检查） ===
        val step1Start = System.currentTimeMillis()
        // A null scanner makes checkNotNull throw IllegalStateException, and the catch below turns
        // that into ErrorResult.
        val scanAssetNum = checkNotNull(ILAScanManager.scanner).QueryScanAssetsNum()
        val step1Cost = System.currentTimeMillis() - step1Start
        ToolsLog.i(LogTag.AUTO_PICK, TAG, "[LongLoading] Step1 queryScanAssetNum: scannedCount=$scanAssetNum, cost=${step1Cost}ms")

        if (scanAssetNum == 0) {
            val totalCost = System.currentTimeMillis() - startTime
            // The total is stored before branching, so both first-use outcomes record it. For
            // example, 120 assets returns Required with FIRST_USE, and 40 returns
            // AutoPickReadyState.
            KevaHolder.getKeva().storeInt("last_asset_count", totalCount)
            if (totalCount > 50) {
                ToolsLog.i(LogTag.AUTO_PICK, TAG, "[LongLoading] FIRST_USE check: totalCount=$totalCount, threshold=50, totalCost=${totalCost}ms, result=Required")
                return RequiredResult(reason = "FIRST_USE")
            } else {
                ToolsLog.i(LogTag.AUTO_PICK, TAG, "[LongLoading] FIRST_USE check: totalCount=$totalCount, threshold=50, totalCost=${totalCost}ms, result=NotRequired")
                return AutoPickReadyState
            }
        }

        // === Step 2: 获取上次扫描时间戳 ===
        val step2Start = System.currentTimeMillis()
        // Defaults to 0 when no timestamp has been stored.
        val lastTimestamp = KevaHolder.getKeva().getLong("last_scan_timestamp", 0)
        val step2Cost = System.currentTimeMillis() - step2Start
        ToolsLog.i(LogTag.AUTO_PICK, TAG, "[LongLoading] Step2 Keva: lastTimestamp=$lastTimestamp, cost=${step2Cost}ms")

        // === Step 3: 获取时间戳后的新增素材数 ===
        val step3Start = System.currentTimeMillis()
        val newAssetCount = repository.getAssetCountAfterTimestamp(lastTimestamp)
        val step3Cost = System.currentTimeMillis() - step3Start
        ToolsLog.i(LogTag.AUTO_PICK, TAG, "[LongLoading] Step3 newAssets: count=$newAssetCount, threshold=50, cost=${step3Cost}ms")

        // 重置主题缓存（如果新增素材足够多）
        if (newAssetCount > AutoPickResetThemeNum.value) {
            // Clearing the theme cache does not depend on the result below; it still happens when
            // the method later returns AutoPickReadyState.
            ToolsLog.i(LogTag.AUTO_PICK, TAG, "[LongLoading] Reset theme cache: newAssetCount=$newAssetCount > threshold=${AutoPickResetThemeNum.value}")
            ThemePoolPersistentStore.clearAll()
        }

        // This compares against the configurable AutoPickLongLoadingNum value, while Step 4 uses a
        // fixed 50.
        if (newAssetCount > AutoPickLongLoadingNum.value) {
            val totalCost = System.currentTimeMillis() - startTime
            ToolsLog.i(LogTag.AUTO_PICK, TAG, "[LongLoading] Result=Required, reason=NEW_ASSETS, newAssetCount=$newAssetCount, longLoadingThreshold=${AutoPickLongLoadingNum.value}, totalCost=${totalCost}ms")
            KevaHolder.getKeva().storeInt("last_asset_count", totalCount)
            return RequiredResult(reason = "NEW_ASSETS")
        }

        // === Step 4: 检查资产数量变化 ===
        val lastAssetCount = KevaHolder.getKeva().getInt("last_asset_count", 0)
        // abs counts drops as well as growth. If the last count was 200, a total of 260 or 140
        // gives a delta of 60 and returns Required with ASSET_CHANGE, while 240 gives 40 and falls
        // through.
        val assetChange = kotlin.math.abs(totalCount - lastAssetCount)
        ToolsLog.i(LogTag.AUTO_PICK, TAG, "[LongLoading] Step4 assetChange: totalCount=$totalCount, lastCount=$lastAssetCount, delta=$assetChange, threshold=50")

        if (assetChange > 50) {
            val totalCost = System.currentTimeMillis() - startTime
            ToolsLog.i(LogTag.AUTO_PICK, TAG, "[LongLoading] Result=Required, reason=ASSET_CHANGE, totalCost=${totalCost}ms")
            KevaHolder.getKeva().storeInt("last_asset_count", totalCount)
            return RequiredResult(reason = "ASSET_CHANGE")
        }

        // 更新 keva 记录素材数
        KevaHolder.getKeva().storeInt("last_asset_count", totalCount)

        val totalCost = System.currentTimeMillis() - startTime
        ToolsLog.i(LogTag.AUTO_PICK, TAG, "[LongLoading] Result=NotRequired, totalCost=${totalCost}ms")
        AutoPickReadyState

    } catch (e: Exception) {
        ErrorLogHelper.logResult(LogTag.AUTO_PICK, TAG, "[LongLoading] Prediction failed", e)
        // A null exception message is replaced by fixed text, so ErrorResult always holds a
        // non-null string.
        ErrorResult(error = e.message ?: "Unknown error")
    } finally {
        TraceLogger.end("LongLoadingPredictor@973f.predict\$2")
    }
}
