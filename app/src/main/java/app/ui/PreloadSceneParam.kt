/*
 * Holds optional weak Activity and Fragment references, an optional page type, and a Wi-Fi flag
 * defaulting to true.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

data class PreloadSceneParam(
    val activityRef: WeakReference<Activity>? = null,
    val fragmentRef: WeakReference<Fragment>? = null,
    val pageType: Int? = null,
    val isWifi: Boolean = true,
)
