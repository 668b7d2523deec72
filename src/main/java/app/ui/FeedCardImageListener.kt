/*
 * Reports how long a feed product card's image took to load and tells callers whether it worked. A
 * failure reports the elapsed time and passes false to onResult. A success reports the elapsed
 * time with an AwS130S0101000_29 built from position and viewHolder, then calls the holder's
 * onLoaded, then passes true.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS130S0101000_29

class FeedCardImageListener : BaseImageListener3 {
    /**
     * Both callbacks subtract this from the current time, so a start at 1000 and a success at 1350
     * reports 350 ms.
     */
    val startTimeMillis: Long
    val viewHolder: EcProductCardViewHolder
    val position: Int
    val onResult: Function1<Boolean, Unit>?

    constructor(startTime: Long, viewHolder: EcProductCardViewHolder, position: Int, onResult: AwS130S0101000_29?) {
        this.startTimeMillis = startTime
        this.viewHolder = viewHolder
        this.position = position
        this.onResult = onResult
    }

    override fun onViewLoadFailed(uri: Uri, view: View, e: Throwable) {
        EcCardEventReporter.reportSearchCardStep("image_load_fail", System.currentTimeMillis() - this.startTimeMillis, null)
        this.onResult?.invoke(false)
    }

    override fun onFinalImageSet(uri: Uri, view: View, size: LoadedImageInfo, animatable: Animatable?) {
        EcCardEventReporter.reportSearchCardStep(
            "image_load_success", 
            System.currentTimeMillis() - this.startTimeMillis,
            AwS130S0101000_29(this.position, this.viewHolder, 1)
        )
        // The holder is notified before onResult.
        this.viewHolder.onLoaded?.invoke(this.position, true)
        this.onResult?.invoke(true)
    }
}
