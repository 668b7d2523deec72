/*
 * Bundles scene, context, schema, adid and request extras, which may be null.
 */
package app.ui

import android.content.Context

data class GameDetailPageParams(
    val scene: Int,
    val context: Context,
    val schema: String,
    val adid: String,
    val requestExtras: Map<String, String>?
)
