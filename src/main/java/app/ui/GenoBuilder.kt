/*
 * Bundles a mode, an Android context, an optional local directory path and an empty-blood flag.
 */
package app.ui

import android.content.Context

data class GenoBuilder(
    val mode: GenoMode,
    val context: Context,
    val localFileDirPath:String?,
    val showEmptyBlood:Boolean = false
)
