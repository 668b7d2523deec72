/*
 * Purges stored effect records older than a day-aligned cutoff taken from the frequency-control
 * settings and logs how many were removed. Any exception is swallowed, so callers never see a
 * failure.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.ImSpecialEffectsFrequencyControlSettings
import com.ss.android.ugc.aweme.im.messagelist.database.AwemeManageServiceImpl

/**
 * deleteOldData() 的 suspend lambda 实现
 *
 * 原理：
 * 1. 读取频控配置
 * 2. maxOf(追溯有效期 + 再次分享有效期, 高频分享有效期) → baseDays
 * 3. 当天零点（按 epoch 天对齐）- daysToMillis(baseDays - 1) → 截止时间
 * 4. deleteEntitiesBefore(截止时间)
 */
suspend fun deleteOldData(impl: AwemeManageServiceImpl) {
    try {
        val freq = ImSpecialEffectsFrequencyControlSettings.getFrequencyControlModel()

        // Taking the larger span keeps records that either the retroactive check or the
        // high-frequency window may still need.
        val baseDays = maxOf(
            freq.shareAgainRetroactiveValidityPeriod + freq.shareAgainValidityWindow,
            freq.shareHighFreqValidityWindow
        )

        val latencyMs = daysToMillis(baseDays - 1L)
        // Integer division truncates to UTC midnight, so at 10:00 UTC the cutoff is counted back
        // from 00:00 of the same day.
        val cutoffMs = System.currentTimeMillis() / 86_400_000L * 86_400_000L - latencyMs

        val deletedCount = impl.deleteEntitiesBefore(cutoffMs).toInt()
        StringBuilderUtils.log(
            StringBuilderUtils.acquire().append("deleteOldData: deleted ").append(deletedCount)
                .append(" records older than ").append(cutoffMs)
        )
    } catch (e: Exception) {
        // 忽略删除过程中的异常
    }
}
