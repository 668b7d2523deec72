/*
 * Holds the component id and optional data provider for a flash list.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.infra.flashcomponent.FlashDataProvider

data class FlashPowerListConfig(
    val componentId: String = "list_view_one_stop_shop",
    val flashDataProvider: FlashDataProvider? = null,
)
