package app.ui

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS191S0000000_15

class PermissionDeniedListener(
    private val context: TimePortalContext,
    private val onDenied: () -> Unit,
    private val activity: FragmentActivity
) : MediaPermissionCallback2 {
    override fun onResult(grantResults: IntArray, permissions: Array<String>) {
        TimePortalTracker.trackResult(context, 0)
        onDenied()

        MediaLocationPermissions.showRationaleDialog(
            activity,
            activity.getString(R.string.t6v),
            activity.getString(R.string.t6u),
            AFwS191S0000000_15.`get$arr$`(580),
            AFwS191S0000000_15.`get$arr$`(581)
        )
    }
}
