/*
 * Shows a themed three-second notice built from the fragment. The callback is handed only to the
 * dismiss handler, together with the builder, and is not called here.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS385S0200000_26

object DownloadFailedDialogHelper {

    fun showDownloadFailedDialog(fragment: Fragment, mCallback: () -> Unit) {

        with(ToastBuilder5(fragment)) {
            setThemeRes(R.style.x2)
            setMessage(fragment.getString(R.string.itp))
            setDuration(3000L)
            params.gravity = 3
            params.onDismiss = AwS385S0200000_26(this, mCallback, 109)
            show()
        }
    }
}
