/*
 * Receives a nullable permission result: true launches a CommentPhotoSaver through LifecycleHooks
 * with the stored arguments, false reports false to onResult, and null does nothing.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.base.model.UrlModel

class BooleanResultHandler(val activity: Activity, val model: UrlModel, val text: String, val onResult: (Boolean) -> Unit, val flag: Boolean) : Function1<Boolean?, Unit> {
    override fun invoke(isPermissionGranted: Boolean?) {
        if (isPermissionGranted == true) {
            LifecycleHooks.launch(
                CommentPhotoSaver(activity, model, text, onResult, flag)
            )
        } else if (isPermissionGranted == false) {
            onResult(false)
        }
    }
}
