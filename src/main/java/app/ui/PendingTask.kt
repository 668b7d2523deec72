package app.ui

import android.graphics.Bitmap

import java.lang.ref.WeakReference

/** Data class for a pending image loading task */
data class PendingTask(
    val viewRef: WeakReference<ImageView2>,
    val bizTag: String,
    val priority: ImagePriority,
    val circleOptions: CircleOptions2?,
    val bitmapConfig: Bitmap.Config?,
    val autoPlayAnimations: Boolean,
    val imageId: String,
    val loadStartTime: Long
)
