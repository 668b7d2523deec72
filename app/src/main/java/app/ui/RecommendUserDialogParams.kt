/*
 * Carries weak Activity and Fragment references plus entry and previous-page strings, with cold
 * boot defaulting to false.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

data class RecommendUserDialogParams(
    val activityRef: WeakReference<out Activity>,
    val fragmentRef: WeakReference<out Fragment>,
    val enterFrom: String?,
    val previousPage: String?,
    val isColdBoot: Boolean = false
)
