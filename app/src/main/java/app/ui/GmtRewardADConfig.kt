/*
 * Holds reward ad settings: app id, optional minimum video duration, countdown and exit
 * customization flags, context, debug switch and report button visibility.
 */
package app.ui

import android.content.Context

data class GmtRewardADConfig(
    val appId: String,
    val videoMinDuration: Int? = null,
    val isCustomizeCountdown: Boolean,
    val isCustomizeExitBehavior: Boolean,
    val context: Context,
    //是否为调试环境
    var isDebug: Boolean = false,
    val hideReportBtn: Boolean = false,
)
