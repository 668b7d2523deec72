/*
 * Bundles scene, container kind, context and data model into one value.
 */
package app.ui

import android.content.Context

data class AdHybridContainerOption(
    val scene: String,
    val adHybridContainerType: ComponentKind,
    val context: Context,
    val adHybridDataModel: AdHybridDataModel
)
