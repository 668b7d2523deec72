package app.ui

import android.widget.ImageView

data class TakoUIInfo(
    val takoId: String = "",
    val takoName: String = "",
    val remoteTakoAvatar: TriFunction<ImageView, Int, Int, Unit> = object : TriFunction<ImageView, Int, Int, Unit> {
        override fun invoke(imageView: ImageView, width: Int, height: Int) = Unit
    },
)
