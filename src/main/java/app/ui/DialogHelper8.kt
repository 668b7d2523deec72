/*
 * Reports a show event, then shows a sheet that cannot be cancelled and whose only positive action
 * runs the given callback.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.tiktok.lite.R

object DialogHelper8 {
    @JvmStatic
    fun showConfirmDialog(activity: Activity?, function : () -> Unit) {
        // The report runs even when activity is null, in which case no sheet is shown.
        AimeFaceVerifyReporter.report("show")
        activity?.let {
            val builder = TextSheetBuilder(it).apply {
                setTitle2(it.resources.getString(R.string.csx))
                setMessage(it.resources.getString(R.string.csw))
                DialogUtils.setPositiveAction(this) {
                    function()
                }
                hasCancel = false
            }
            TextSheetDialog(builder).show()
        }
    }

}
