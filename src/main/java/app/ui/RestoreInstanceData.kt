package app.ui

import android.os.Bundle

/**
 * 需要恢复实例
 */
data class RestoreInstanceData(
    val savedInstanceState: Bundle?
) : InstanceEventData
