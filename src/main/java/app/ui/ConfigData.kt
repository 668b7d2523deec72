/*
 * Pairs a NotifyFCConfig with a Long room id. Both values are required when it is built.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.NotifyFCConfig

data class ConfigData(
    val config: NotifyFCConfig,
    val roomId: Long
)
