/*
 * Bundles the context, data, scene and lifecycle owner for a billboard, with an optional data
 * channel (null by default) and log extras (empty by default).
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.sdk.datachannel.DataChannel

data class BillboardConfig(
    val context: Context,
    val data: BillboardData,
    val scene: BillboardScene,
    val lifeCycleOwner: LifecycleOwner,
    val dataChannel: DataChannel? = null,
    val logExtra: Map<String, String> = emptyMap(),
)
