/*
 * Sets up the bind prompt. The positive button's text depends on showBindHint, and tapping it
 * passes the activity and url to handleTitleClick. The negative button has no listener, and the
 * dialog is cancelable.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.profile.business.ur.edit.ProfileLemon8ServiceImpl
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function1

class Lemon8BindDialogAction(
    private val showBindHint: Boolean,
    private val url: String,
    private val service: ProfileLemon8ServiceImpl,
    private val activity: Activity,
) :
    Function1<DialogBuilder6, Unit> {
    override fun invoke(builder: DialogBuilder6) {
        builder.setPositiveButton(
            if (showBindHint) {
                R.string.am2
            } else {
                R.string.am5
            },
        ) { _, _ -> service.handleTitleClick(activity, url) }
        builder.setNegativeButton(
            R.string.ek3,
            null,
        )
        builder.cancelable = true
    }
}
