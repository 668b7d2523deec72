/*
 * Defines the value record for one asset in the mixing flow.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Asset

/**
 * As a data class, equality and copy cover all four fields, and addTime defaults to the creation
 * time in epoch milliseconds.
 */
data class MixAsset(
    val originalAsset: Asset, // 原始Asset对象
    val downloadedAsset: AssetSelectInfo? = null, // AssetSelectInfo对象
    val priority: AssetPriority = AssetPriority.NORMAL,
    val addTime: Long = System.currentTimeMillis(),
) {

}
