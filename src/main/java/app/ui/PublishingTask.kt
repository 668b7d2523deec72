/*
 * Holds a publish task in the PUBLISHING state with its upload progress; any such task in the list
 * makes the overall status PUBLISHING.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel

data class PublishingTask(
    override val publishModel: PublishModel,
    override var bitmap: Bitmap?,
    val progress: Int
) : PublishTask3(
    PublishStatus.PUBLISHING,
    publishModel,
    bitmap
) {
    override fun toString(): String =
        "Publishing(publishModel=$publishModel, coverBitmap=$bitmap, progress=$progress)"
}
