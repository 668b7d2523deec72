/*
 * Timing and context for one asset apply, held by MixAssetApplyReporter. The nullable times stay
 * null until their step records them with System.currentTimeMillis.
 */
package app.ui

data class MixEditAssetApplyData(
    val assetType: String,
    val assetId: String,
    val clickingTime: Long,
    val position: Int,
    val autoApply: Boolean,
    val downloadStatus: Boolean,
    val downloadStartTime: Long? = null,
    val downloadCompleteTime: Long? = null,
    val fromCache: Boolean,
    val applyAssetStartTime: Long? = null,
    val applyAssetEndTime: Long? = null,
    val lastEnterMethod: EnterMethod? = null
)
