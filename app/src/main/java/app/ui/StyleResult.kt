/*
 * Result of a style task: its ids, image uri, image model and status. Every field has a default,
 * and the image defaults to null.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class StyleResult(
    val taskId: Long = 0,
    val styleId: Long = 0,
    val imageUri: String = "",
    val image: ImageModel? = null,
    val status: Int = 0,
    val statusMessage: String = ""
)
