/*
 * Holds a tako id, a name and an avatar loader taking an ImageView, width and height; the default
 * loader does nothing.
 */
package app.ui

import android.widget.ImageView

data class TakoUIInfo(
    val takoId: String = "",
    val takoName: String = "",
    val remoteTakoAvatar: Function3<ImageView, Int, Int, Unit> = object : Function3<ImageView, Int, Int, Unit> {
        override fun invoke(imageView: ImageView, width: Int, height: Int) = Unit
    },
)
