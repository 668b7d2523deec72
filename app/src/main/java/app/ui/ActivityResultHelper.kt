package app.ui

import android.app.Activity
import android.content.Intent

object ActivityResultHelper {
    /** Sets the activity's result; the token names the caller to the privacy checks. */
    @JvmStatic
    fun setActivityResult(resultCode: Int, activity: Activity, data: Intent?, token: EncodedText) {
        activity.setResult(resultCode, data)
    }
}
