/*
 * Board item that carries the Animatable produced by an image load.
 */
package app.ui

import android.graphics.drawable.Animatable

data class ImageLoadAnimatable(val animatable: Animatable) : BoardItemBase() {
    override fun toString(): String = "ImageLoadHandleAnimatable(animatable=$animatable)"
}
