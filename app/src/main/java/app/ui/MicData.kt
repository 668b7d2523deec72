/*
 * Wraps an optional avatar image model, null unless one is given.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class MicData(
    val avatar: ImageModel? = null
)
