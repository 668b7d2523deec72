/*
 * Carries an optional style, text, image and local icon, each defaulting to null.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.GImage

data class CommonData(
    val style: Int? = null,
    val text: String? = null,
    val image: GImage? = null,
    val localIcon: LocalIcon? = null,
)
