/*
 * Validates media returned from another activity. When the media is usable, it forwards the result
 * and closes the host activity. A missing or empty list, or any item with a non-positive width or
 * height, shows a toast and leaves the activity open with no result set.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS567S0100000_5

class MediaChooseResultHandler2(val activity: HostActivity) : ActivityCallbacks2 {
    override fun setResultCallback(function2: AwS567S0100000_5) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        val mediaList = data.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
        if (mediaList.isNullOrEmpty()) {
            val ttToast = CreativeToastBuilder()
            ttToast.messageRes(R.string.media_unsupported_toast)
            ttToast.isTuxToast(true)
            ToastHelper5.showToastForActivity(activity, 3076, ttToast)
            return
        }
        // The loop stops at the first bad item, so only one toast appears however many items fail.
        for (mediaModel in mediaList) {
            if (mediaModel.width <= 0 || mediaModel.height <= 0) {
                val ttToast = CreativeToastBuilder()
                ttToast.messageRes(R.string.media_size_invalid_toast)
                ttToast.isTuxToast(true)
                ToastHelper5.showToastForActivity(activity, 3076, ttToast)
                return
            }
        }
        // The incoming intent is passed on unchanged with result code 100. The activity finishes
        // only after this call.
        ActivityResultHelper.setResult(
            100, data, activity,
            RequestTag("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkj9dPSVF/XyG/+XDBbwJ/OleZzFPj3ST1PeehAgxI+i0P/BAkBK5JYS3vnbOyvcKZlwUKg==", null)
        )
        activity.finish()
    }

    override fun onBackPressed() {}
}
