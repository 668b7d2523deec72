/*
 * Holds a publish task in the COMPLETE state together with the published aweme, which may be null;
 * toString labels it Complete and prints the cover bitmap.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel

data class CompleteTask(
    override val publishModel: PublishModel,
    override var bitmap: Bitmap?,
    val aweme: Aweme?
) : PublishTask3(
    PublishStatus.COMPLETE,
    publishModel,
    bitmap
) {
    override fun toString(): String =
        "Complete(publishModel=$publishModel, coverBitmap=$bitmap, aweme=$aweme)"
}
