/*
 * Holds the edit-page entry measurements gathered step by step, and each stays null until its step
 * supplies it.
 */
package app.ui

internal data class MixAssetHCUIEvent(
    val uiLaunchStartTime: Long? = null,
    val editPageFirstFrameTime: Long? = null,
    val enterMethod: EnterMethod? = null,
    val fetchListDuration: Long? = null,
    val fetchListStatus: Int? = null,
    val featureExtractionBlockDuration: Long? = null,
    val errorMsg: String? = null,
    val errorCode: Int? = null
)
