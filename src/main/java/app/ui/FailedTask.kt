/*
 * Holds a publish task in the FAILED state with its exception and error message;
 * PublishFailedHandler builds one that keeps the previous task's cover bitmap.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel

data class FailedTask(
    override val publishModel: PublishModel,
    override var bitmap: Bitmap?,
    val exception: PublishException2,
    val errorMsg: String,
) : PublishTask3(
    PublishStatus.FAILED,
    publishModel,
    bitmap
) {
    override fun toString(): String =
        "Failed(publishModel=$publishModel, coverBitmap=$bitmap, exception=$exception, errorMsg=$errorMsg)"
}
