package app.ui

import android.content.Context

/**
 * @Description: 变声场景交互回调
 */
data class AEVoiceChangeSceneActions(
    val clickAddRecord: (Context) -> Unit,
    val clickCancel: () -> Unit,
    val clickVolume: () -> Unit,
    val onCallPlay: (Boolean) -> Unit,
    val onDurationChanged: () -> Unit,
)
